/*
 * Captures log output by running logcat as a child process and reading its standard output line by
 * line into one string. The first method dumps the default buffers; the second reads the crash
 * buffer. If anything fails before reading ends, the stack trace is printed and an empty string is
 * returned.
 */
package net.valralor.mornify.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class LoggerUtils {
    public static String getLogCatDetails() {
        String details = "";
        try {
            // -d makes logcat dump what is buffered and exit, so readLine reaches end of stream
            // instead of blocking.
            Process process = Runtime.getRuntime().exec("logcat -d");
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));
            StringBuilder log=new StringBuilder();
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                // readLine strips line endings, so each line gets its newline back.
                log.append(line + "\n");
            }
            details = log.toString();
            bufferedReader.close();
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return details;
    }

    public static String getLatestCrashes() {
        String details = "";
        try {
            // --buffer=crash limits the dump to the crash log buffer.
            Process process = Runtime.getRuntime().exec("logcat -d --buffer=crash");
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));
            StringBuilder log=new StringBuilder();
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                log.append(line + "\n");
            }
            details = log.toString();
            bufferedReader.close();
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return details;
    }
}
