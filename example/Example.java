import java.util.Date;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import y9.health.util.ArrayUtil;
import y9.health.util.ExecuteCmd;
import y9.health.util.LogReaderUtils;
import y9.health.util.PathUtil;
import y9.health.util.Y9LicenseUtil;

/**
 * tail FILE: prints each new line of FILE; license: starts a Spring context with Y9LicenseUtil;
 * anything else: runs it as a command.
 */
public class Example {

	public static void main(String[] args) {
		if (args.length == 2 && "tail".equals(args[0])) {
			while (true) {
				String line = LogReaderUtils.poll(args[1]);
				System.out.println(LogReaderUtils.format(new Date()) + " " + line);
			}
		} else if (args.length == 1 && "license".equals(args[0])) {
			new AnnotationConfigApplicationContext(Y9LicenseUtil.class).close();
		} else {
			String output = ExecuteCmd.execute(ArrayUtil.trim(args));
			System.out.print(output);
			System.out.println("lines: " + ArrayUtil.appearNumber(output, "\n"));
			System.out.println("root: " + PathUtil.getRootPath());
		}
	}
}
