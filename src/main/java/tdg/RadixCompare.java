package tdg;

public interface RadixCompare {

    /**	Returns a numeric (int) value of the key of the given object.
    Treats keys as unsigned values, one byte at a time.
    */
    public int getKeyByteAt(Object objOfInterest, int keyIndex);
}
