package app.player;

/** States of the track player. */
public enum PlayState {
    READY, MOVING, PAUSE, RESET, FINISH, SEEKBAR
}
