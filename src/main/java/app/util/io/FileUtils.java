/*
 * Static helpers that walk directories to collect SQLite file names, XML base names or the first
 * file with a given name. Others format the Wi-Fi IPv4 address, print a stack trace to a string
 * and read an asset's text. The walks call listFiles() on each directory they visit, so each
 * argument must be a readable directory. Otherwise listFiles() returns null and the loop throws
 * NullPointerException.
 */
package app.util.io;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.wifi.WifiManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public abstract class FileUtils {
    public static final char[] sqliteHeader;

    static {
        sqliteHeader = new char[]{'S', 'Q', 'L', 'i', 't', 'e'};
    }

    public static ArrayList findSqliteFiles(File file) {
        final ArrayList<String> list = new ArrayList<String>();
        array1:
        for (final File obj : file.listFiles()) {
            // The suffix test uses the full path, so a directory ending in -journal is skipped
            // along with everything inside it.
            if (!obj.getAbsolutePath().endsWith("-journal")) {
                if (obj.isDirectory()) {
                    list.addAll(findSqliteFiles(obj));
                } else {
                    // keep only files whose first bytes match the SQLite header
                    try (FileInputStream in = new FileInputStream(obj)) {
                        for (char c : sqliteHeader) {
                            // read() returns -1 at end of file, so a file shorter than the
                            // six-char header never matches. An IOException also drops the file.
                            if (in.read() != c) {
                                continue array1;
                            }
                        }
                    } catch (IOException ex) {
                        continue;
                    }
                    // Only the name is stored, so matches in different folders can produce
                    // duplicate entries.
                    list.add(obj.getName());
                }
            }
        }
        return list;
    }

    public static ArrayList findXmlFileNames(File file) {
        ArrayList<String> list = new ArrayList<String>();
        for (File file2 : file.listFiles()) {
            if (file2.isDirectory()) {
                list.addAll(findXmlFileNames(file2));
            } else if (file2.getAbsolutePath().toLowerCase().endsWith(".xml")) {
                // The extension test ignores case but replace() does not, so "A.XML" is kept
                // whole, while "a.xml.xml" becomes "a".
                list.add(file2.getName().replace(".xml", ""));
            }
        }
        return list;
    }

    public static String getWifiIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        Objects.requireNonNull(wifiManager);
        // The int holds the first octet in its lowest byte, so 0x0100A8C0 gives 192.168.0.1.
        // Locale.US keeps the digits ASCII.
        int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
        return String.format(Locale.US, "%d.%d.%d.%d", new Object[]{Integer.valueOf(ipAddress & 0xFF), Integer.valueOf((ipAddress >> 8) & 0xFF), Integer.valueOf((ipAddress >> 16) & 0xFF), Integer.valueOf((ipAddress >> 24) & 0xFF)});
    }

    public static String stackTraceToString(Throwable th) {
        if (th == null) {
            return "";
        }
        StringWriter stringWriter = new StringWriter(256);
        PrintWriter printWriter = new PrintWriter(stringWriter, false);
        th.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

    public static String readAssetText(AssetManager assetManager, String path) {
        try (InputStream open = assetManager.open(path);
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open))) {
            boolean first = true;
            StringBuilder stringBuilder = new StringBuilder();
            while (true) {
                // Lines are joined with '\n' and get no trailing newline. An empty asset yields
                // "", and CRLF line ends come out as '\n'.
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                if (first) {
                    first = false;
                } else {
                    stringBuilder.append('\n');
                }
                stringBuilder.append(line);
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            // Errors come back as the exception's text rather than being thrown, so callers cannot
            // tell them from asset content by type.
            return e.toString();
        }
    }

    public static File findFileByName(File file, String str) {
        // Depth-first search, so a match inside a subdirectory wins over later siblings.
        // Directories themselves never match, and null is returned if nothing does.
        for (File file2 : file.listFiles()) {
            if (file2.isDirectory()) {
                File findFile = findFileByName(file2, str);
                if (findFile != null) {
                    return findFile;
                }
            } else if (file2.getName().equalsIgnoreCase(str)) {
                return file2;
            }
        }
        return null;
    }
}
