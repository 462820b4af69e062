package y9.health.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class LogReaderUtils {

	// 上一次文件大小:初始值为0
	private static long lastTimeFileSize = 0;

	/**
	 * The offset and this queue are shared by every path passed in, so switching files starts at
	 * the old file's offset.
	 */
	private static BlockingQueue<String> queue = new LinkedBlockingQueue<String>(10000);

	/**
	 * 实时输出日志信息
	 */
	public static void run(String filePath) {
		File file = new File(filePath);

		try {
			long fileSize = file.length();
			// A shrunk file only resets the offset; nothing is read until it grows past that
			// again.
			if (fileSize < lastTimeFileSize) {
				// 文件在运行该程序时重新生成了
				lastTimeFileSize = fileSize;
			} else if (fileSize > lastTimeFileSize) {
				// 打开文件:只读权限
				RandomAccessFile randomFile = new RandomAccessFile(file, "r");
				// 每次都是从上次读到的指针地方文件继续读取
				randomFile.seek(lastTimeFileSize);
				String tmp = null;
				// readLine turns each byte into one char, so ISO-8859-1 recovers the raw bytes for
				// UTF-8 decoding; once 10000 lines wait, reading stops and resumes at the unqueued line.
				while ((tmp = randomFile.readLine()) != null) {
					// 加入到queue队列里,如果调用queue.put(tmp),队列满时就会一直等待。
					if (!queue.offer(new String(tmp.getBytes("ISO-8859-1"), "UTF-8"))) {
						break;
					}
					lastTimeFileSize = randomFile.getFilePointer();
				}
				randomFile.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 实时订阅日志信息
	 */
	public static String poll(String filePath) {
		String result = null;
		try {
			run(filePath);
			// poll re-reads the file each second until a line is queued, so it waits while the file
			// isn't growing.
			while ((result = queue.poll(1, TimeUnit.SECONDS)) == null) {
				run(filePath);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String format(Date date) {
		String format = "yyyy-MM-dd HH:mm:ss";
		return format(date, format);
	}

	public static String format(Date date, String format) {
		String formatStr = null ;
		// A null date gives null.
		if(null != date){
			formatStr = new SimpleDateFormat(format).format(date);
		}
		return formatStr;
	}
}
