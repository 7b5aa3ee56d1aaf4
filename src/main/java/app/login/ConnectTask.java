/*
 * Background login job. It first opens a plain TCP socket to the entered ip and port with a
 * one-second timeout. Only when that connect succeeds does it switch the view model to loading and
 * hand the credentials to Api.login together with a LoginCallback. A failed connect shows the
 * server-unreachable toast and returns without logging in. LoginClickHandler starts it on a new
 * thread, which keeps the blocking connect off the main thread.
 */
package app.login;

import app.monitor.AppUtils;
import com.tellevan.terminal.R;
import com.tellevan.terminal.base.BaseViewModel;
import com.tellevan.terminal.net.Api;
import com.tellevan.terminal.ui.login.LoginActivity;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectTask implements Function0 {
    public final LoginActivity activity;
    public final String ip;
    public final String port;
    public final String account;
    public final String password;

    public ConnectTask(LoginActivity activity, String ip, String port, String account, String password) {
        this.activity = activity;
        this.ip = ip;
        this.port = port;
        this.account = account;
        this.password = password;
    }

    @Override
    public final Object invoke() {
        try {
            LoginActivity activity = this.activity;
            BaseViewModel model = activity.getViewModel();
            String ipLocal = this.ip;
            Intrinsics.checkNotNullParameter(ipLocal, "ip");
            String portLocal = this.port;
            Socket socket = new Socket();
            // Probe the server first; only log in when it is reachable.
            connect: {
                try {
                    // The timeout is 1000 ms. A non-numeric port makes parseInt throw
                    // NumberFormatException, which is not an IOException, so it passes through
                    // finally and the outer catch rethrows it.
                    socket.connect(new InetSocketAddress(ipLocal, Integer.parseInt(portLocal)), 1000);
                } catch (IOException e) {
                    model.toast(R.string.server_unreachable);
                    // Leaving the labelled block skips the login call, but invoke still returns
                    // Unit normally.
                    break connect;
                } finally {
                    // The probe socket is closed on every path; the login itself goes through Api
                    // and never uses this socket.
                    socket.close();
                }
                LoginViewModel vm = activity.getViewModel();
                String account = this.account;
                String pwd = this.password;
                Intrinsics.checkNotNullParameter(pwd, "pwd");
                vm.isLoading(true);
                // Api.login receives the MD5 of the password, while LoginCallback gets the plain
                // password along with ip, port and account.
                Api.INSTANCE.login(ipLocal, portLocal, account, AppUtils.md5(pwd), new LoginCallback(vm, ipLocal, portLocal, account, pwd));
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, checked or unchecked, leaves invoke unchanged, even though invoke
            // declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable object is thrown as it
        // is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
