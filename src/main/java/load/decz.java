package load;

/**
 * Stand-in for the decoder behind EditRocket.decode(...), which hides the
 * launcher's own strings. No working decoder is written here: decodeBuffer
 * returns no bytes, so every decoded string is empty.
 */
public class decz {

    public byte[] decodeBuffer(String s) {
        return new byte[0];
    }
}
