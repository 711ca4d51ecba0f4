package aichat;

import com.selviro.ai.data.SimulInterpListItem;

import java.util.List;

/**
 * Carries the same List<SimulInterpListItem> type argument as SimulInterpItemListType.
 */
class SimulInterpItemListTypeRef extends g9.a_2<List<SimulInterpListItem>> {
}
