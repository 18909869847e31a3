/*
 * Callback pair for a result-count request: one method receives the parsed response, the other
 * signals failure without details.
 */
package ch.cybeno.common.hf.webservices.interfaces;

import ch.cybeno.common.hf.webservices.responseobjects.ResultCountResponse;

public interface GetResultCountListener {

    void onGetResultCountSuccess(ResultCountResponse resultCountResponse);

    void onGetFailure();
}
