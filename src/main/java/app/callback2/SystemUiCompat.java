/*
 * Thin static wrappers, one platform call each: a fresh WindowInsets builder, turning off
 * navigation and status bar contrast enforcement on a Window, and turning on session tickets for
 * an SSLSocket.
 */
package app.callback2;

import android.net.ssl.SSLSockets;
import android.view.Window;
import android.view.WindowInsets;

import javax.net.ssl.SSLSocket;

/**
 * Обёртки над отдельными вызовами Android API.
 */
public abstract class SystemUiCompat {
    public static WindowInsets.Builder newInsetsBuilder() { return new WindowInsets.Builder(); }
    public static void disableNavigationBarContrast(Window window) { window.setNavigationBarContrastEnforced(false); }
    public static void enableSessionTickets(SSLSocket socket) { SSLSockets.setUseSessionTickets(socket, true); }
    public static void disableStatusBarContrast(Window window) { window.setStatusBarContrastEnforced(false); }
}
