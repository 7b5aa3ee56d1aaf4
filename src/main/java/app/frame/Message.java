package app.frame;

/**
 * One JT/T 1078 media packet before encoding, as MessageFactory.buildMessage fills it: serial,
 * SIM number (the phone), logical channel, data type ("0000" I-frame, "0001" P-frame, "0011"
 * audio), package flag ("0000" whole, "0001" first, "0011" middle, "0010" last), timestamp in ms,
 * body length and body.
 */
public final class Message {
    public int serialNumber;
    public String simNumber = "";
    public int channel;
    public String dataType = "0000";
    public String packageFlag = "0000";
    public long timestamp;
    public long bodyLength;
    public byte[] payload = new byte[0];
}
