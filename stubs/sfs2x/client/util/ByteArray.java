/*
 * Stand-in for the SmartFox client library's ByteArray (sfs2x.client.util): a big-endian byte
 * buffer. Writes append; reads go forward from the read position and throw SFSException when they
 * run past the end. A null buffer reads as empty. writeShort, writeDouble and writeBytes are used
 * by the stand-in game server to build its replies.
 */
package sfs2x.client.util;

import com.smartfoxserver.v2.exceptions.SFSException;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class ByteArray {
    private byte[] buffer;
    private int length;
    private int position;

    public ByteArray() {
        buffer = new byte[32];
    }

    public ByteArray(byte[] buf) {
        buffer = buf != null ? buf.clone() : new byte[0];
        length = buffer.length;
    }

    public byte[] getBytes() {
        return Arrays.copyOf(buffer, length);
    }

    public int getLength() {
        return length;
    }

    public int getPosition() {
        return position;
    }

    private int take(int count) throws SFSException {
        if (count < 0 || position + count > length) {
            throw new SFSException("Read of " + count + " bytes at " + position + " past the end (" + length + ")");
        }
        int at = position;
        position += count;
        return at;
    }

    public byte readByte() throws SFSException {
        return buffer[take(1)];
    }

    public boolean readBool() throws SFSException {
        return readByte() != 0;
    }

    public short readShort() throws SFSException {
        int at = take(2);
        return (short) (((buffer[at] & 0xff) << 8) | (buffer[at + 1] & 0xff));
    }

    public int readInt() throws SFSException {
        int at = take(4);
        return ((buffer[at] & 0xff) << 24) | ((buffer[at + 1] & 0xff) << 16)
                | ((buffer[at + 2] & 0xff) << 8) | (buffer[at + 3] & 0xff);
    }

    /**
     * This is private in this stub, while the SmartFox library's ByteArray offers readLong
     * publicly; here only readDouble calls it.
     */
    private long readLong() throws SFSException {
        long high = readInt() & 0xffffffffL;
        long low = readInt() & 0xffffffffL;
        return (high << 32) | low;
    }

    public double readDouble() throws SFSException {
        return Double.longBitsToDouble(readLong());
    }

    public byte[] readBytes(int count) throws SFSException {
        int at = take(count);
        return Arrays.copyOfRange(buffer, at, at + count);
    }

    public String readUTF() throws SFSException {
        int len = readShort() & 0xffff;
        byte[] bytes = readBytes(len);
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new SFSException(e.toString());
        }
    }

    private void append(byte[] bytes, int count) {
        if (length + count > buffer.length) {
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, length + count));
        }
        System.arraycopy(bytes, 0, buffer, length, count);
        length += count;
    }

    public void writeByte(byte value) {
        append(new byte[] { value }, 1);
    }

    public void writeBool(boolean value) {
        writeByte((byte) (value ? 1 : 0));
    }

    public void writeShort(short value) {
        append(new byte[] { (byte) (value >> 8), (byte) value }, 2);
    }

    public void writeInt(int value) {
        append(new byte[] { (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value }, 4);
    }

    public void writeDouble(double value) {
        long bits = Double.doubleToLongBits(value);
        writeInt((int) (bits >> 32));
        writeInt((int) bits);
    }

    public void writeBytes(byte[] bytes) {
        append(bytes, bytes.length);
    }

    public void writeUTF(String value) {
        byte[] bytes;
        try {
            bytes = value.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        writeShort((short) bytes.length);
        append(bytes, bytes.length);
    }
}
