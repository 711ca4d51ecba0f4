package app.core;

import com.selviro.ai.data.VoiceAssistantTask;

import java.util.Map;

/**
 * Finds the voice command in a recognised sentence, among the commands registered at start
 * (app.user.UserCallback.instance's task map, keyed by the spoken command).
 */
public final class TaskParser {

    public static final TaskParser INSTANCE = new TaskParser();

    /**
     * The command said, or null when the sentence is no command. Punctuation and spaces are
     * ignored; a command of match type 0 has to be the whole sentence, one of type 1 only has to
     * be in it. Each call returns a new task, so setting its content changes no registered one.
     */
    public VoiceAssistantTask parse(String text) {
        if (text == null) {
            return null;
        }
        String said = strip(text);
        if (said.isEmpty()) {
            return null;
        }
        Map<?, ?> tasks = app.user.UserCallback.instance.a_5;
        for (Map.Entry<?, ?> entry : tasks.entrySet()) {
            String command = strip(String.valueOf(entry.getKey()));
            VoiceAssistantTask task = (VoiceAssistantTask) entry.getValue();
            boolean match = task.getMatchType() == 1 ? !command.isEmpty() && said.contains(command) : said.equalsIgnoreCase(command);
            if (match) {
                VoiceAssistantTask found = task.getTargetActivityClass() != null
                        ? new VoiceAssistantTask(task.getVoiceAssistantTaskType(), task.getTargetActivityClass())
                        : new VoiceAssistantTask(task.getVoiceAssistantTaskType(), task.getTaskCode(), task.getMatchType());
                found.setContent(text);
                return found;
            }
        }
        return null;
    }

    private static String strip(String text) {
        return text.replaceAll("[\\p{P}\\p{S}\\s]", "");
    }
}
