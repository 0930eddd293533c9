// Stand-in for the Kochava tracker SDK (com.kochava.tracker), which Maven Central does not serve.
// There is no attribution server: sent events are kept in this process (in order), as the SDK
// queues them, and go nowhere else.
package com.kochava.tracker.log;

public enum LogLevel { NONE, ERROR, WARN, INFO, DEBUG, TRACE }
