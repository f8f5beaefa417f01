package com.pelvano.utils;

/**
 * Base64 转码类
 * 
 */
public class Base64 {

	/**
	 * Translates the specified byte array into Base64 string. A line break is
	 * written after every 76 characters and at the end.
	 * 
	 * @param buf
	 *            the byte array
	 * @return the translated Base64 string, or null if buf is null
	 */
	public static String encode(byte[] buf) {
		if (buf == null) {
			return null;
		}
		int bitCount = buf.length * 8;
		if (bitCount == 0) {
			return "";
		}
		int remainderBits = bitCount % 24;
		int fullGroups = bitCount / 24;
		int groupCount = remainderBits != 0 ? fullGroups + 1 : fullGroups;
		// 19 groups (76 characters) per line
		int lineCount = (groupCount - 1) / 19 + 1;
		char[] ar = new char[groupCount * 4 + lineCount];
		int a = 0;
		int i = 0;
		int group = 0;
		byte b0, b1, b2, low0, low1, val0, val1, val2;
		for (int line = 0; line < lineCount - 1; line++) {
			for (int j = 0; j < 19; j++) {
				b0 = buf[i++];
				b1 = buf[i++];
				b2 = buf[i++];
				low1 = (byte) (b1 & 0xf);
				low0 = (byte) (b0 & 3);
				val0 = (b0 & ~0x7f) == 0 ? (byte) (b0 >> 2) : (byte) (b0 >> 2 ^ 0xc0);
				val1 = (b1 & ~0x7f) == 0 ? (byte) (b1 >> 4) : (byte) (b1 >> 4 ^ 0xf0);
				val2 = (b2 & ~0x7f) == 0 ? (byte) (b2 >> 6) : (byte) (b2 >> 6 ^ 0xfc);
				ar[a++] = encodeTable[val0];
				ar[a++] = encodeTable[val1 | (low0 << 4)];
				ar[a++] = encodeTable[(low1 << 2) | val2];
				ar[a++] = encodeTable[b2 & 0x3f];
				group++;
			}
			ar[a++] = '\n';
		}
		for (; group < fullGroups; group++) {
			b0 = buf[i++];
			b1 = buf[i++];
			b2 = buf[i++];
			low1 = (byte) (b1 & 0xf);
			low0 = (byte) (b0 & 3);
			val0 = (b0 & ~0x7f) == 0 ? (byte) (b0 >> 2) : (byte) (b0 >> 2 ^ 0xc0);
			val1 = (b1 & ~0x7f) == 0 ? (byte) (b1 >> 4) : (byte) (b1 >> 4 ^ 0xf0);
			val2 = (b2 & ~0x7f) == 0 ? (byte) (b2 >> 6) : (byte) (b2 >> 6 ^ 0xfc);
			ar[a++] = encodeTable[val0];
			ar[a++] = encodeTable[val1 | (low0 << 4)];
			ar[a++] = encodeTable[(low1 << 2) | val2];
			ar[a++] = encodeTable[b2 & 0x3f];
		}
		if (remainderBits == 8) {
			b0 = buf[i];
			low0 = (byte) (b0 & 3);
			val0 = (b0 & ~0x7f) == 0 ? (byte) (b0 >> 2) : (byte) (b0 >> 2 ^ 0xc0);
			ar[a++] = encodeTable[val0];
			ar[a++] = encodeTable[low0 << 4];
			ar[a++] = '=';
			ar[a++] = '=';
		} else if (remainderBits == 16) {
			b0 = buf[i];
			b1 = buf[i + 1];
			low1 = (byte) (b1 & 0xf);
			low0 = (byte) (b0 & 3);
			val0 = (b0 & ~0x7f) == 0 ? (byte) (b0 >> 2) : (byte) (b0 >> 2 ^ 0xc0);
			val1 = (b1 & ~0x7f) == 0 ? (byte) (b1 >> 4) : (byte) (b1 >> 4 ^ 0xf0);
			ar[a++] = encodeTable[val0];
			ar[a++] = encodeTable[val1 | (low0 << 4)];
			ar[a++] = encodeTable[low1 << 2];
			ar[a++] = '=';
		}
		ar[a] = '\n';
		return new String(ar);
	}

	/**
	 * Translates the specified Base64 string into a byte array.
	 * 
	 * @param s
	 *            the Base64 string
	 * @return the byte array, or null if s is null or not valid Base64
	 */
	public static byte[] decode(String s) {
		if (s == null)
			return null;
		char[] data = s.toCharArray();
		int len = removeWhiteSpace(data);

		if (len % 4 != 0) {
			return null;// should divisible by four
		}

		int groupSize = len / 4;// there are this many groups

		if (groupSize == 0) {
			return new byte[0];
		}

		byte[] bytes = new byte[groupSize * 3];
		int realChar = 0;
		int pos = 0;
		char ch0, ch1, ch2, ch3;
		byte b0, b1, b2, b3;
		for (int i = 0; i < groupSize - 1; i++) {
			ch0 = data[pos++];
			ch1 = data[pos++];
			ch2 = data[pos++];
			ch3 = data[pos++];
			if (!isValidChar(ch0) || !isValidChar(ch1) || !isValidChar(ch2)
					|| !isValidChar(ch3))
				return null;
			b0 = decodeTable[ch0];
			b1 = decodeTable[ch1];
			b2 = decodeTable[ch2];
			b3 = decodeTable[ch3];

			bytes[realChar++] = (byte) ((b0 << 2) | (b1 >> 4));
			bytes[realChar++] = (byte) (((b1 & 0xf) << 4) | ((b2 >> 2) & 0xf));
			bytes[realChar++] = (byte) ((b2 << 6) | b3);
		}

		ch0 = data[pos++];
		ch1 = data[pos++];
		if (!isValidChar(ch0) || !isValidChar(ch1)) {
			return null;
		}
		b0 = decodeTable[ch0];
		b1 = decodeTable[ch1];
		ch2 = data[pos++];
		ch3 = data[pos];
		if (!isValidChar(ch2) || !isValidChar(ch3)) {
			if (isPadding(ch2) && isPadding(ch3)) {
				if ((b1 & 0xF) != 0) {
					return null;
				}
				byte[] tmp = new byte[(groupSize - 1) * 3 + 1];
				System.arraycopy(bytes, 0, tmp, 0, (groupSize - 1) * 3);
				tmp[realChar] = (byte) ((b0 << 2) | (b1 >> 4));
				return tmp;
			} else if (isValidChar(ch2) && isPadding(ch3)) {
				b2 = decodeTable[ch2];
				if ((b2 & 3) != 0) {
					return null;
				}
				byte[] tmp = new byte[(groupSize - 1) * 3 + 2];
				System.arraycopy(bytes, 0, tmp, 0, (groupSize - 1) * 3);
				tmp[realChar++] = (byte) ((b0 << 2) | (b1 >> 4));
				tmp[realChar] = (byte) (((b1 & 0xf) << 4) | ((b2 >> 2) & 0xf));
				return tmp;
			} else {
				return null;
			}
		}

		b2 = decodeTable[ch2];
		b3 = decodeTable[ch3];
		bytes[realChar++] = (byte) ((b0 << 2) | (b1 >> 4));
		bytes[realChar++] = (byte) (((b1 & 0xf) << 4) | ((b2 >> 2) & 0xf));
		bytes[realChar] = (byte) ((b2 << 6) | b3);

		return bytes;
	}

	private static final char[] encodeTable = new char[64];
	static {
		int i = 0;
		for (char c = 'A'; c <= 'Z'; c++)
			encodeTable[i++] = c;
		for (char c = 'a'; c <= 'z'; c++)
			encodeTable[i++] = c;

		for (char c = '0'; c <= '9'; c++)
			encodeTable[i++] = c;
		encodeTable[i++] = '+';
		encodeTable[i++] = '/';
	}

	private static final byte[] decodeTable = new byte[255];
	static {
		for (int i = 0; i < 255; i++)
			decodeTable[i] = -1;
		for (byte b = 'Z'; b >= 'A'; b--)
			decodeTable[b] = (byte) (b - 'A');
		for (byte b = 'z'; b >= 'a'; b--)
			decodeTable[b] = (byte) (b - 'a' + 26);

		for (byte b = '9'; b >= '0'; b--)
			decodeTable[b] = (byte) (b - '0' + 52);

		decodeTable['+'] = 62;
		decodeTable['/'] = 63;
	}

	/**
	 * returns true if passed character is in the table which is used for Base64
	 * character decoding.
	 * 
	 * @param ch
	 *            the character to check
	 * @return true if c is valid character
	 */
	private static boolean isValidChar(char ch) {
		return ch < decodeTable.length && decodeTable[ch] != -1;
	}

	/**
	 * check if passed character is the character used by Base64 algorithm for
	 * padding.
	 * 
	 * @param ch
	 *            the character to check
	 * @return true if the specified character is padding character.
	 */
	private static boolean isPadding(char ch) {
		return ch == '=';
	}

	/**
	 * Removes all whitespace characters from passed array in place, moving the
	 * remaining data to its start. Removes '\r', '\n', '\t', ' ' characters.
	 * 
	 * @param data
	 *            the character array which white spaces have to be removed.
	 * @return the number of characters left.
	 */
	private static int removeWhiteSpace(char[] data) {
		if (data == null)
			return 0;

		// count characters that's not whitespace
		int newSize = 0;
		int len = data.length;
		for (int i = 0; i < len; i++) {
			if (!isWhiteSpace(data[i]))
				data[newSize++] = data[i];
		}
		return newSize;
	}

	/**
	 * Check if the character is a whitespace character.
	 * 
	 * @param ch
	 *            the character to check
	 * @return true if c is a whitespace character.
	 */
	private static boolean isWhiteSpace(char ch) {
		return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
	}

	public static void main(String[] args) {
		String s = "中华人民共和国";
		byte[] data = s.getBytes();
		String base64 = Base64.encode(data);
		System.out.println(base64);
	}

}
