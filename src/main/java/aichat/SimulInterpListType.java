/*
 * Gives Gson the List of SimulInterpListItem type used to serialize the entity data.
 */
package aichat;

import com.google.gson.reflect.TypeToken;
import com.selviro.ai.data.SimulInterpListItem;

import java.util.List;

class SimulInterpListType extends TypeToken<List<SimulInterpListItem>> {
}
