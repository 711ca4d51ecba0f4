/*
 * Tells DiffUtil, one item class per type code, whether an old and a new entry are the same item
 * and whether its shown content changed. The code is fixed at construction and both overridden
 * methods switch on it. Codes 0–2 and 9–10 go to helper methods, other listed codes are handled
 * inline, and unlisted codes fall back to chat items compared by id. DeviceListAdapter picks 0, 2
 * or 15 from its mode. Each case casts both arguments, so a list must hold only the class its code
 * expects.
 */
package app.adapter;

import android.text.TextUtils;

import com.belnovel.audio.data.DeviceListItem;
import com.belnovel.audio.data.response.FeedbackData;
import com.belnovel.audio.data.response.MusicData;
import com.belnovel.audio.data.response.ProductInfo;
import com.belnovel.audio.data.response.QuestionData;
import com.belnovel.audio.data.response.VideoData;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.AudioRecordListItem;
import com.selviro.ai.data.AuthDeviceInfoListItem;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.CountryCodeAndPhoneCode;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.data.RecordPartListItem;
import com.selviro.ai.data.SimulInterpInfoListItem;
import com.selviro.ai.data.SimulInterpListItem;

import androidx.recyclerview.widget.DiffUtil;

import product.FeedbackSource;

public final class DiffCallback extends DiffUtil.ItemCallback {

    // Selects which item type is compared
    public final int type;

    public DiffCallback(final int type) {
        this.type = type;
    }

    /**
     * Content check for main device items under codes 0, 1 and 2. Every branch gives the same
     * answer: true only when both the connected flag and the device name match. The old item's
     * name must be non-null, since equals is called on it.
     */
    public final boolean compareDeviceContent(final DeviceListItem deviceListItem, final DeviceListItem item) {
        switch (this.type) {
            case 0:

                DeviceListItem oldDevice = deviceListItem;
                DeviceListItem newDevice = item;
                return oldDevice.isConnected() == newDevice.isConnected()
                        && oldDevice.getDeviceName().equals(newDevice.getDeviceName());
            case 1:

                return item.isConnected() == deviceListItem.isConnected() && deviceListItem.getDeviceName().equals(item.getDeviceName());
            default:

                return item.isConnected() == deviceListItem.isConnected() && deviceListItem.getDeviceName().equals(item.getDeviceName());
        }
    }

    /**
     * Code 9 always returns false, so every matched chat row rebinds on each submitted list. Code
     * 10 compares messages with TextUtils.equals, which accepts nulls, and the playing flag, so a
     * change in the playing flag alone triggers a rebind.
     */
    public final boolean compareAiChatContent(final AIChatListItem aIchatListItem, final AIChatListItem item) {
        switch (this.type) {
            case 9:

                return false;
            default:

                return TextUtils.equals(aIchatListItem.getMsg(), item.getMsg()) && aIchatListItem.isPlaying() == item.isPlaying();
        }
    }

    /**
     * Every branch matches by MAC. A null MAC on the old item gives false, so such a row never
     * matches and is removed and reinserted on each update.
     */
    public final boolean compareDeviceMac(final DeviceListItem deviceListItem, final DeviceListItem item) {
        switch (this.type) {
            case 0:

                DeviceListItem oldDevice = deviceListItem;
                return oldDevice.getMac() != null ? oldDevice.getMac().equals(item.getMac()) : false;
            case 1:

                return deviceListItem.getMac() != null ? deviceListItem.getMac().equals(item.getMac()) : false;
            default:

                return deviceListItem.getMac() != null ? deviceListItem.getMac().equals(item.getMac()) : false;
        }
    }

    /**
     * Under either code the old item's sid must be non-null, since equals is called on it.
     */
    public final boolean compareAiChatSid(final AIChatListItem aIchatListItem, final AIChatListItem item) {
        switch (this.type) {
            case 9:
                return aIchatListItem.getSid().equals(item.getSid());
            default:
                return aIchatListItem.getSid().equals(item.getSid());
        }
    }

    /**
     * Shared by code 13 and by the fallback for unlisted codes; the old item's id must be
     * non-null.
     */
    public final boolean compareChatId(final ChatListItem chatListItem, final ChatListItem item) {
        switch (this.type) {
            case 13:
                return chatListItem.getId().equals(item.getId());
            default:
                return chatListItem.getId().equals(item.getId());
        }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted, and true skips rebinding
     * the row. Constant false (4, 7, 8, 11, 12, 13, 16–20 and unlisted codes) rebinds every
     * matched row. Constant true (5, 6, 14) never rebinds a matched row. Those cases still cast
     * first, so an entry of the wrong class throws ClassCastException.
     */
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        int type = this.type;
        // This switch returns for the five codes that have helpers; every other code falls through
        // to the second switch.
        switch (type) {
            case 0:
            case 1:
            case 2:
                return compareDeviceContent((DeviceListItem) obj, (DeviceListItem) obj2);
            case 9:
            case 10:
                return compareAiChatContent((AIChatListItem) obj, (AIChatListItem) obj2);
        }
        switch (type) {
            case 20:
                SimulInterpListItem item = (SimulInterpListItem) obj;
                SimulInterpListItem listItem = (SimulInterpListItem) obj2;
                return false;
            case 19:
                SimulInterpInfoListItem interpInfoListItem = (SimulInterpInfoListItem) obj;
                SimulInterpInfoListItem infoListItem = (SimulInterpInfoListItem) obj2;
                return false;
            case 18:
                RecordPartListItem partListItem = (RecordPartListItem) obj;
                RecordPartListItem listItem2 = (RecordPartListItem) obj2;
                return false;
            case 17:
            case 16:
                LanguageListItem languageListItem = (LanguageListItem) obj;
                LanguageListItem languageItem = (LanguageListItem) obj2;
                return false;
            case 15:
                com.selviro.ai.data.DeviceListItem deviceListItem = (com.selviro.ai.data.DeviceListItem) obj;
                com.selviro.ai.data.DeviceListItem item2 = (com.selviro.ai.data.DeviceListItem) obj2;
                // Same rule as the main device items: connection state and device name must both
                // agree, and the old name must be non-null.
                return deviceListItem.isConnected() == item2.isConnected()
                        && deviceListItem.getDeviceName().equals(item2.getDeviceName());
            case 14:
                CountryCodeAndPhoneCode countryCodeAndPhoneCode = (CountryCodeAndPhoneCode) obj;
                CountryCodeAndPhoneCode codeAndPhone = (CountryCodeAndPhoneCode) obj2;
                return true;
            case 13:
                ChatListItem oldItem = (ChatListItem) obj;
                ChatListItem newItem = (ChatListItem) obj2;
                return false;
            case 12:
                AuthDeviceInfoListItem authItem = (AuthDeviceInfoListItem) obj;
                AuthDeviceInfoListItem authItem2 = (AuthDeviceInfoListItem) obj2;
                return false;
            case 11:
                AudioRecordListItem recordListItem = (AudioRecordListItem) obj;
                AudioRecordListItem listItem3 = (AudioRecordListItem) obj2;
                return false;
            case 8:
                MusicData musicData = (MusicData) obj;
                MusicData musicData2 = (MusicData) obj2;
                return false;
            case 7:
                VideoData videoData = (VideoData) obj;
                VideoData videoData2 = (VideoData) obj2;
                return false;
            case 6:
                FeedbackSource source = (FeedbackSource) obj;
                FeedbackSource source2 = (FeedbackSource) obj2;
                return true;
            case 5:
                ProductInfo productInfo = (ProductInfo) obj;
                ProductInfo productInfo2 = (ProductInfo) obj2;
                return true;
            case 4:
                FeedbackData feedbackData = (FeedbackData) obj;
                FeedbackData feedbackData2 = (FeedbackData) obj2;
                return false;
            case 3:
                QuestionData oldData = (QuestionData) obj;
                QuestionData newData = (QuestionData) obj2;
                // Question rows rebind only when the question text changes; the old text must be
                // non-null.
                return oldData.getQuestion().equals(newData.getQuestion());
            default:
                ChatListItem chatItem = (ChatListItem) obj;
                ChatListItem chatItem2 = (ChatListItem) obj2;
                return false;
        }
    }

    /**
     * DiffUtil treats a pair this rejects as one removal and one insertion, not a move or a
     * change. Codes 4, 7, 8 and 12 always return false, and so does 17 through its inner switch,
     * so lists of those types are replaced row by row on every update.
     */
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        int type = this.type;
        boolean result = false;
        switch (type) {
            case 0:
            case 1:
            case 2:
                return compareDeviceMac((DeviceListItem) obj, (DeviceListItem) obj2);
            case 9:
            case 10:
                return compareAiChatSid((AIChatListItem) obj, (AIChatListItem) obj2);
        }
        switch (type) {
            case 20:
                SimulInterpListItem item = (SimulInterpListItem) obj;
                SimulInterpListItem listItem = (SimulInterpListItem) obj2;
                // Codes 20 and 19 compare getIndex and getId with ==.
                return item.getIndex() == listItem.getIndex();
            case 19:
                SimulInterpInfoListItem interpInfoListItem = (SimulInterpInfoListItem) obj;
                SimulInterpInfoListItem infoListItem = (SimulInterpInfoListItem) obj2;
                return interpInfoListItem.getId() == infoListItem.getId();
            case 18:
                RecordPartListItem partListItem = (RecordPartListItem) obj;
                RecordPartListItem listItem2 = (RecordPartListItem) obj2;
                return partListItem.getSid().equals(listItem2.getSid());
            case 17:
                LanguageListItem languageListItem = (LanguageListItem) obj;
                LanguageListItem languageItem = (LanguageListItem) obj2;
                int innerType = this.type;
                // Only type 16 compares languages here; type 17 stays false
                switch (innerType) {
                    case 16:
                        result = languageListItem.getLang().equals(languageItem.getLang());
                        break;
                    default:
                        break;
                }
                return result;
            case 16:
                LanguageListItem languageListItem2 = (LanguageListItem) obj;
                LanguageListItem languageItem2 = (LanguageListItem) obj2;
                return languageListItem2.getLang().equals(languageItem2.getLang());
            case 15:
                com.selviro.ai.data.DeviceListItem deviceListItem = (com.selviro.ai.data.DeviceListItem) obj;
                com.selviro.ai.data.DeviceListItem item2 = (com.selviro.ai.data.DeviceListItem) obj2;
                // As in compareDeviceMac, a null MAC on the old item gives false.
                return deviceListItem.getMac() != null ? deviceListItem.getMac().equals(item2.getMac()) : false;
            case 14:
                CountryCodeAndPhoneCode countryCodeAndPhoneCode = (CountryCodeAndPhoneCode) obj;
                CountryCodeAndPhoneCode codeAndPhone = (CountryCodeAndPhoneCode) obj2;
                // Entries match by phone code, so two countries sharing a phone code count as the
                // same item.
                return countryCodeAndPhoneCode.getPhoneCode().equals(codeAndPhone.getPhoneCode());
            case 13:
                return compareChatId((ChatListItem) obj, (ChatListItem) obj2);
            case 12:
                AuthDeviceInfoListItem authItem = (AuthDeviceInfoListItem) obj;
                AuthDeviceInfoListItem authItem2 = (AuthDeviceInfoListItem) obj2;
                return false;
            case 11:
                AudioRecordListItem recordListItem = (AudioRecordListItem) obj;
                AudioRecordListItem listItem3 = (AudioRecordListItem) obj2;
                return recordListItem.getId() == listItem3.getId();
            case 8:
                MusicData musicData = (MusicData) obj;
                MusicData musicData2 = (MusicData) obj2;
                return false;
            case 7:
                VideoData videoData = (VideoData) obj;
                VideoData videoData2 = (VideoData) obj2;
                return false;
            case 6:
                FeedbackSource source = (FeedbackSource) obj;
                FeedbackSource source2 = (FeedbackSource) obj2;
                // Sources and products match by numeric id, and code 6 or 5 always reports equal
                // contents, so a changed entry that keeps its id is not rebound.
                return source.getSourceId() == source2.getSourceId();
            case 5:
                ProductInfo productInfo = (ProductInfo) obj;
                ProductInfo productInfo2 = (ProductInfo) obj2;
                return productInfo.getPid() == productInfo2.getPid();
            case 4:
                FeedbackData feedbackData = (FeedbackData) obj;
                FeedbackData feedbackData2 = (FeedbackData) obj2;
                return false;
            case 3:
                QuestionData oldData = (QuestionData) obj;
                QuestionData newData = (QuestionData) obj2;
                return oldData.getId() == newData.getId();
            default:
                // Any unlisted code, for example 21, casts the entries to ChatListItem and matches
                // them by id.
                return compareChatId((ChatListItem) obj, (ChatListItem) obj2);
        }
    }
}
