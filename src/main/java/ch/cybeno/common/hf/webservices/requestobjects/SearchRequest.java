package ch.cybeno.common.hf.webservices.requestobjects;

import ch.cybeno.framework.webservices.requestobjects.MobileApiRequestBase;

/**
 * Request of resultlist, resultmap and resultcount: the criteria and the page.
 */
public class SearchRequest extends MobileApiRequestBase {

    private SearchCriteria searchCriteria;

    private int page;

    public void setSearchCriteria(SearchCriteria searchCriteria) {
        this.searchCriteria = searchCriteria;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
