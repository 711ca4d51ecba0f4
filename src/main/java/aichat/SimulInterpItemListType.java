package aichat;

import com.selviro.ai.data.SimulInterpListItem;

import java.util.List;

/**
 * Passes List<SimulInterpListItem> as a type argument; loadHistory uses it for JSON parsing.
 */
class SimulInterpItemListType extends g9.a_2<List<SimulInterpListItem>> {
}
