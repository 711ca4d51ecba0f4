/* Stand-in for iFlytek SparkChain's conversation memory (com.iflytek.sparkchain.core.Memory). */
package com.iflytek.sparkchain.core;

import java.util.ArrayDeque;

/** Remembers the last questions of a conversation, up to a window of turns. */
public final class Memory {
    private final int window;
    private final ArrayDeque<String> turns = new ArrayDeque<>();

    private Memory(int window) {
        this.window = window;
    }

    public static Memory windowMemory(int window) {
        return new Memory(window);
    }

    /** Adds a question and returns how many earlier ones are still remembered. */
    synchronized int remember(String question) {
        int earlier = turns.size();
        turns.addLast(question);
        while (turns.size() > window) {
            turns.removeFirst();
        }
        return earlier;
    }

    synchronized void clear() {
        turns.clear();
    }
}
