/* Stand-in for the native library imagegenerator (JNI). */
