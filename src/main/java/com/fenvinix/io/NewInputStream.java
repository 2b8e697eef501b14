/*
 * Wraps a DataInputStream so that most methods forward to it, catch the exception, print the stack
 * trace, and return a fallback such as -1, false, a space, 0 or null instead of throwing. The byte
 * count available at construction is kept in size, so getPercent can report how much remains.
 * getByteData separately drains any given stream into a byte array through the shared 512-byte
 * buffer. The no-argument constructor leaves dis unset, and getByteData does not touch it.
 */
package com.fenvinix.io;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class NewInputStream {
	DataInputStream dis;

	byte[] buf = new byte[512];

	int size;

	public NewInputStream() {
	}

	public NewInputStream(InputStream in) {
		dis = new DataInputStream(in);
		try {
			// available() is only an estimate for many stream types, so size and getPercent are
			// exact only where the stream knows its remaining length, as byte array streams do.
			size = dis.available();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int read() {
		// A failure returns -1, just as end of stream does, and this catch takes any Exception,
		// not only IOException.
		int read = -1;
		try {
			read = dis.read();
		} catch (Exception e) {e.printStackTrace();}
		return read;
	}

	public int read(byte[] b) {
		int i = -1;
		try {
			i = dis.read(b);
		} catch (Exception e) {e.printStackTrace();}
		return i;
	}

	public int read(byte[] b, int off, int len) {
		int i = -1;
		try {
			i = dis.read(b, off, len);
		} catch (Exception e) {e.printStackTrace();}
		return i;
	}

	public boolean readBoolean() {
		boolean read = false;
		try {
			read = dis.readBoolean();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return read;
	}

	public byte readByte() {
		// A failed read returns -1, which is also a legal value of this type, so the result alone
		// does not show a failure.
		byte read = -1;
		try {
			read = dis.readByte();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return read;
	}

	public char readChar() {
		char read = ' ';
		try {
			read = dis.readChar();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return read;
	}

	public double readDouble() {
		double read = -1;
		try {
			read = dis.readDouble();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return read;
	}

	public float readFloat() {
		float read = -1;
		try {
			read = dis.readFloat();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return read;
	}

	public void readFully(byte[] b) {
		try {
			// A failure only prints the trace; b may already be partly filled.
			dis.readFully(b);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void readFully(byte[] b, int off, int len) {
		try {
			dis.readFully(b, off, len);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int readInt() {
		int read = -1;
		try {
			read = dis.readInt();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return read;
	}

	public long readLong() {
		long read = -1;
		try {
			read = dis.readLong();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return read;
	}

	public short readShort() {
		short read = -1;
		try {
			read = dis.readShort();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return read;
	}

	public int readUnsignedByte() {
		int read = -1;
		try {
			read = dis.readUnsignedByte();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return read;
	}

	public int readUnsignedShort() {
		int read = -1;
		try {
			read = dis.readUnsignedShort();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return read;
	}

	public String readUTF() {
		String read = null;
		try {
			read = dis.readUTF();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return read;
	}

	public void reset() {
		try {
			dis.reset();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void mark(int readlimit) {
		// These two forward directly with no catch.
		dis.mark(readlimit);
	}

	public boolean markSupported() {
		return dis.markSupported();
	}

	public long skip(long n) {
		long read = 0;
		try {
			read = dis.skip(n);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return read;
	}

	public int skipBytes(int n) {
		int read = 0;
		try {
			read = dis.skipBytes(n);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return read;
	}

	public void close() {
		try {
			dis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	//剩余可读字节占总大小的百分比
	public int getPercent() {
		// 250 bytes left of 1000 gives 25; a stream that was empty at construction gives 0.
		return size == 0 ? 0 : (available() * 100 / size);
	}
	//可读取的字节数
	public int available() {
		// A failure yields 0, which getPercent then reports as 0 percent.
		int a = 0;
		try {
			a = dis.available();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return a;
	}
	//将整个输入流读取为字节数组，出错时返回null
	public byte[] getByteData(InputStream is) {
		// Each read takes up to 512 bytes into the shared buf, for example 512, 512 and then 276
		// for a 1300-byte stream, so two calls on one instance at once would share that buffer.
		ByteArrayOutputStream reader = null;
		try {
			reader = new ByteArrayOutputStream();
			int byteread = 0;
			while ((byteread = is.read(buf)) != -1) {
				reader.write(buf, 0, byteread);
			}
			// is is closed only on this success path; after an exception it stays open and null is
			// returned.
			is.close();
			byte[] m = reader.toByteArray();
			reader.close();
			return m;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
