/*
 * Another Gson type token describing a List of SimulInterpListItem, used to parse such lists from
 * JSON.
 */
package aichat;

import com.google.gson.reflect.TypeToken;

import com.selviro.ai.data.SimulInterpListItem;

import java.util.List;

class SimulInterpItemListTypeRef extends TypeToken<List<SimulInterpListItem>> {
}
