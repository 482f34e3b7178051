package tdg;

public class RadixSort
{

    /**	Sorts a user-supplied Object array based on a delegate-returned
    byte value for a specified key index.
     *
     *	@param userArray Object array of elements to be sorted.  Results replace contents of this parameter.
     *	@param delegate RadixCompare implementation that returns the value of a specified key for an Object instance
     *	@param keyLength Number of key slots to be compared.  IMPORTANT: If this value differs from the actual key length, it is user error, and sort results will be wrong.
     **/
    public static void sort(Object[] userArray, RadixCompare delegate,
            int keyLength) {
        RadixSort sort = new RadixSort();
        sort.delegate = delegate;
        sort.userArray = userArray;
        sort.keyLength = keyLength;
        sort.radixSort();
    }

// implementation
    private RadixCompare delegate = null;
    private Object[] userArray = null;
    private Object[] sourceArray = null;
    private Object[] targetArray = null;			// target destination for sort
    private int keyLength = 0;
    private int[] counts = null;			// array counters

    /**
     * Each pass is a stable counting sort, which is why passes go from the last key slot toward
     * the front. The source and target arrays swap after every pass, so the scratch array is
     * allocated only once.
     */
    private void radixSort() {
        counts = new int[256];
        sourceArray = userArray;
        targetArray = new Object[userArray.length];


// move column-wise from the last key slot towards the first
        for (int i = keyLength - 1; i >= 0; i--) {
            sortCol(i);

// swap source, target arrays
            Object[] t = sourceArray;
            sourceArray = targetArray;
            targetArray = t;
        }

// copy back to user array if the result ended up in the scratch array
        if (sourceArray != userArray) {
            System.arraycopy(sourceArray, 0, userArray, 0, sourceArray.length);
        }

    }

    private void sortCol(int byteIdx) {
        // reset counts
        for (int i = 0; i < counts.length; i++) {
            counts[i] = 0;

        }
        // tabulate counts

        for (int i = 0; i < sourceArray.length; i++) {
            // A key byte outside 0..255 throws ArrayIndexOutOfBoundsException here.
            counts[delegate.getKeyByteAt(sourceArray[i], byteIdx)]++;

        }
        // compute offsets
        int sum = 0;
        // This turns the counts into start offsets. For example, counts {2,0,3} become {0,2,2}.
        for (int i = 0; i < counts.length; i++) {
            int t = counts[i];
            counts[i] = sum;
            sum += t;

        }
        // distribute elements into the target array
        for (int i = 0; i < sourceArray.length; i++) {
            int sortValue = delegate.getKeyByteAt(sourceArray[i], byteIdx);
            int targetRowIdx = counts[sortValue]++;
            targetArray[targetRowIdx] = sourceArray[i];
        }
    }
}
