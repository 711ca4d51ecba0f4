/*
 * Declares two POST calls to the summary service. Each takes a query parameter map, such as the
 * one IflyAiSolClient.buildAuth returns, plus a JSON body, and wraps its result type in
 * IflySummaryResponse.
 */
package api;

import com.selviro.ai.data.request.IflyTextSummaryRequest;
import com.selviro.ai.data.request.IflyTextSummaryTaskRequest;
import com.selviro.ai.data.response.IflyAiSolResult;
import com.selviro.ai.data.response.IflySummaryResponse;
import com.selviro.ai.data.response.SummaryTaskData;

import app.adapters.ApiCall;

import endpoints.Body;
import endpoints.Post;
import endpoints.QueryMap;

import java.util.Map;

public interface IflySummaryApi
{
    /**
     * Submits the text for asynchronous summarizing and parses the reply as IflyAiSolResult.
     */
    @Post("/ckm/v1/text_summary/async")
    ApiCall<IflySummaryResponse<IflyAiSolResult>> submitTextSummary(
            @QueryMap  Map<String, String> params,
            @Body IflyTextSummaryRequest request
    );

    /**
     * Posts to the result query path and parses SummaryTaskData from the reply.
     */
    @Post("/ckm/v1/result/query")
    ApiCall<IflySummaryResponse<SummaryTaskData>> createSummaryTask(
            @QueryMap  Map<String, String> params,
            @Body IflyTextSummaryTaskRequest request
    );

}
