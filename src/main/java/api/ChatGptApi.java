/*
 * Declares one POST endpoint for chat completions. The API version goes in as the api-version
 * query parameter, and the request object is sent as the body through the client's converter.
 */
package api;

import com.selviro.ai.data.request.ChatCompletionsAzureRequestBody;
import com.selviro.ai.data.response.ChatGptCompletionsResponse;

import app.adapters.ApiCall;

import endpoints.Body;
import endpoints.Post;
import endpoints.Query;

public interface ChatGptApi
{
    /**
     * The deployment name is fixed in the path rather than passed as a parameter.
     */
    @Post("/openai/deployments/gpt-4o-mini/chat/completions")
    ApiCall<ChatGptCompletionsResponse> chatCompletions(@Query("api-version") String apiVersion,
                                                        @Body ChatCompletionsAzureRequestBody
                                                          body);

}
