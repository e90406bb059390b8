/*
 * Stand-in for the maker's id library (not served): written from its callers in this codebase.
 */
package com.lorlalio.support.idworker.util;

/**
 * Snowflake ids: milliseconds since 2020-01-01, a 10-bit worker number and a 12-bit sequence.
 */
public final class IdWorker {

    private static final long EPOCH = 1577836800000L;
    private static final long WORKER_BITS = 10L;
    private static final long SEQUENCE_BITS = 12L;
    private static final long SEQUENCE_MASK = (1L << SEQUENCE_BITS) - 1;
    private static final long WORKER_ID = ProcessHandle.current().pid() & ((1L << WORKER_BITS) - 1);

    private static long lastTimestamp = -1L;
    private static long sequence = 0L;

    private IdWorker() {
    }

    public static synchronized long getId() {
        long timestamp = System.currentTimeMillis();
        if (timestamp < lastTimestamp) {
            timestamp = lastTimestamp;
        }
        if (timestamp == lastTimestamp) {
            sequence = (sequence + 1) & SEQUENCE_MASK;
            if (sequence == 0) {
                while (timestamp <= lastTimestamp) {
                    timestamp = System.currentTimeMillis();
                }
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        return ((timestamp - EPOCH) << (WORKER_BITS + SEQUENCE_BITS)) | (WORKER_ID << SEQUENCE_BITS) | sequence;
    }
}
