/*
 * Converts a big-endian byte array to an int, and main checks this on the value 2011 packed into
 * two bytes and into four bytes.
 */
package com.pelvano.utils;

/**
 * 打包byte帮助类
 * 
 */
public class PackBytesTool {
	/**
	 * byte数组转int（大端序），数组为空时返回-1
	 */
	private static int bytesToInt(byte[] b) {
		if (b == null || b.length == 0) {
			return -1;
		}
		int ret = 0;
		for (int i = 0; i < b.length; i++) {
			// Each step shifts the earlier result left by one byte and adds the next byte read as
			// unsigned 0..255. For example, {7, -37} gives 7*256 + 219 = 2011. With more than four
			// bytes, the leading bytes are shifted out.
			ret = (ret << 8) + ((b[i] < 0) ? b[i] + 256 : b[i]);
		}
		return ret;
	}

	// 为了测试
	public static void main(String[] args) {
		byte[] b = new byte[2];
		short shortValue = 2011;
		b[0] = (byte) ((shortValue & 0xFF00) >> 8);
		b[1] = (byte) (shortValue & 0xFF);
		System.out.println(b[0] + " " + b[1]);
		int act_i = bytesToInt(b);
		System.out.println(act_i);

		byte[] c = new byte[4];
		int a = 2011;
		c[0] = (byte) ((a >> 24) & 0xFF);
		c[1] = (byte) ((a >> 16) & 0xFF);
		c[2] = (byte) ((a >> 8) & 0xFF);
		c[3] = (byte) (a & 0xFF);

		System.out.println(c[0] + " " + c[1] + " " + c[2] + " " + c[3]);
		int act_1 = bytesToInt(c);
		System.out.println(act_1);
	}
}
