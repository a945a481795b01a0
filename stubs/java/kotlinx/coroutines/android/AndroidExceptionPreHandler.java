package kotlinx.coroutines.android;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** Stand-in for kotlinx.coroutines' AndroidExceptionPreHandler. */
public class AndroidExceptionPreHandler implements CoroutineExceptionHandler {
}
