package audio;

/**
 * The 44-byte header of a PCM WAV file (RIFF, "fmt " and "data" chunks, little-endian), filled
 * field by field and written out with {@link #toBytes}.
 */
public final class WavHeader {
    /** The file length less 8: 36 plus the data size. */
    public int chunkSize;
    /** 16 for PCM. */
    public int fmtChunkSize;
    /** 1 for PCM. */
    public short audioFormat;
    public short channels;
    public int sampleRate;
    public int byteRate;
    public short blockAlign;
    public short bitsPerSample;
    public int dataSize;

    public byte[] toBytes() {
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        buffer.put(new byte[]{'R', 'I', 'F', 'F'}).putInt(chunkSize).put(new byte[]{'W', 'A', 'V', 'E'});
        buffer.put(new byte[]{'f', 'm', 't', ' '}).putInt(fmtChunkSize).putShort(audioFormat).putShort(channels)
                .putInt(sampleRate).putInt(byteRate).putShort(blockAlign).putShort(bitsPerSample);
        buffer.put(new byte[]{'d', 'a', 't', 'a'}).putInt(dataSize);
        return buffer.array();
    }
}
