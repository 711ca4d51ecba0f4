// Part of the stand-in servers (ReplacementServer): the summary API's own work, an extractive
// summary that keeps the sentences whose words recur most in the text.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Summarizer {
    private Summarizer() {
    }

    /** The text's most telling sentences (at most max), in their order in the text. */
    static String summarize(String text, int max) {
        String[] sentences = text.trim().split("(?<=[.!?])\\s+|(?<=[。！？])\\s*");
        Map<String, Integer> counts = new HashMap<>();
        for (String w : text.toLowerCase().split("[^\\p{L}\\p{N}]+")) {
            if (w.length() > 2) {
                counts.merge(w, 1, Integer::sum);
            }
        }
        double[] score = new double[sentences.length];
        for (int i = 0; i < sentences.length; i++) {
            String[] words = sentences[i].toLowerCase().split("[^\\p{L}\\p{N}]+");
            for (String w : words) {
                score[i] += counts.getOrDefault(w, 0);
            }
            score[i] /= Math.max(1, words.length);
        }
        List<Integer> keep = new ArrayList<>();
        for (int k = 0; k < Math.min(max, sentences.length); k++) {
            int best = -1;
            for (int i = 0; i < sentences.length; i++) {
                if (!keep.contains(i) && (best < 0 || score[i] > score[best])) {
                    best = i;
                }
            }
            keep.add(best);
        }
        keep.sort(null);
        StringBuilder sb = new StringBuilder();
        for (int i : keep) {
            sb.append(sb.length() > 0 ? " " : "").append(sentences[i].trim());
        }
        return sb.toString();
    }
}
