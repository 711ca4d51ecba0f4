package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selviro.ai.constant.Role;
import com.selviro.ai.data.ChatListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.Host;

/** Free talk: what is heard is put on the side of its language and translated. */
@RunWith(RobolectricTestRunner.class)
public class FreeTalkTest {
    static {
        Host.server();
    }

    @SuppressWarnings("unchecked")
    private static List<ChatListItem> listed(Host host) {
        return ((FreeTalkActivity) host.top()).conversationAdapter.getCurrentList();
    }

    @Test
    public void speechInTheFirstLanguageIsSideATranslatedAndKept() {
        Host host = MachineTranslationTest.open(FreeTalkActivity.class);
        host.tap("ll_language_out").tap("Japanese");
        host.tap("iv_free_talk").say(1500).waitFor(3000).tap("iv_free_talk").waitFor(1000);
        List<ChatListItem> items = listed(host);
        assertTrue(items.size() > 0);
        assertEquals(Role.A, items.get(0).getRole());
        assertEquals("[ja] " + items.get(0).getSrc(), items.get(0).getTrans());

        host.back().startBehindGate(FreeTalkActivity.class).waitFor(300);
        assertEquals(items.size(), listed(host).size());
        assertEquals("Japanese", MachineTranslationTest.text(host, "tv_language_out"));
    }
}
