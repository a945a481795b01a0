package binding;

import java.util.concurrent.Executor;

import messagingimpl.MainThread;

/** Stand-in for UMP's consent-info component holder: its executor runs work on the main thread. */
public class RateBinding {
    public final Executor executor = MainThread.handler::post;
}
