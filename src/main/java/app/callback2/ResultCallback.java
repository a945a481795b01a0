package app.callback2;

import result.Result;

public interface ResultCallback {
    void onResult(Result result);
}
