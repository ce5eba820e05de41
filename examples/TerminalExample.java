/*
 * Connects to a terminal over TCP and prints its version, serial number and MAC, an echo and its
 * clock. Usage: java -cp CLASSPATH examples/TerminalExample.java HOST PORT
 */

import com.dravefen.tapi.SyncGenericTerminalInf;
import com.dravefen.tapi.TerminalApi;
import com.dravefen.tapi.generated.Versions;
import com.dravefen.tapi.phy.PhysicalInf;

import java.net.InetAddress;
import java.util.Arrays;

public class TerminalExample {
    public static void main(String[] args) throws Exception {
        PhysicalInf inf = TerminalApi.connectIP(InetAddress.getByName(args[0]), Integer.parseInt(args[1]));
        try {
            SyncGenericTerminalInf terminal = new SyncGenericTerminalInf(inf, 10);
            Versions.Product product = terminal.getTerminalVersion().getVersions().getProduct();
            System.out.println("Terminal " + product.getType() + " version " + product.getVersion());
            System.out.println("Serial number: " + product.getSerialnr());
            System.out.println("MAC address: " + product.getMacaddr());
            byte[] echo = terminal.sendEcho(new byte[] {1, 2, 3}).getEchoData();
            System.out.println("Echo: " + Arrays.toString(echo));
            System.out.println("Clock: " + terminal.getTimestamp().getDate());
        } finally {
            inf.closeInterface();
        }
    }
}
