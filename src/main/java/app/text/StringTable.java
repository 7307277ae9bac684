package app.text;

public class StringTable {
    public static final String[] valueTable  = { "" };
    public static final String[] indexTable  = { "" };
    public static final String[] offsetTable = { "" };

    // Each entry's start and end offsets are stored as two chars (low, high) in offsetTable;
    // every position in that range maps through indexTable to a char in valueTable.
    public static String decodeString(int index) {
        int startOffsetChunk = index / 4096;
        int startOffsetOffset = index % 4096;
        int endOffsetChunk = (index + 1) / 4096;
        int endOffsetOffset = (index + 1) % 4096;

        int start = offsetTable[startOffsetChunk].charAt(startOffsetOffset * 2) | (offsetTable[startOffsetChunk].charAt(startOffsetOffset * 2 + 1) << 16);
        int end = offsetTable[endOffsetChunk].charAt(endOffsetOffset * 2) | (offsetTable[endOffsetChunk].charAt(endOffsetOffset * 2 + 1) << 16);

        int len = end - start;

        char[] res = new char[len];
        for (int i = 0; i < len; i++) {
            int indexChunk = (start + i) / 8192;
            int indexOffset = (start + i) % 8192;
            int valueIndex = indexTable[indexChunk].charAt(indexOffset);

            int valueChunk = valueIndex / 8192;
            int valueOffset = valueIndex % 8192;
            res[i] = valueTable[valueChunk].charAt(valueOffset);
        }
        return new String(res);
    }
}
