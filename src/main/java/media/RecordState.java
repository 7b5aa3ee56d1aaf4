package media;

/** What the recorder's button does next: stop the recording, upload it, or start a new one. */
public enum RecordState {
    Recording, Upload, Finish
}
