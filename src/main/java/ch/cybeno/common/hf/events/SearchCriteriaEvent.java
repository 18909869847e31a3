/*
 * Event carrying one SearchCriteria reference. Holders share the same object the constructor or
 * setter stored, so changes to it are seen by all of them.
 */
package ch.cybeno.common.hf.events;

import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria;

public class SearchCriteriaEvent {
	private SearchCriteria searchCriteria;

	public SearchCriteriaEvent(SearchCriteria searchCriteria) {
		this.searchCriteria = searchCriteria;
	}

	public SearchCriteria getSearchCriteria() {
		return searchCriteria;
	}

	public void setSearchCriteria(SearchCriteria searchCriteria) {
		this.searchCriteria = searchCriteria;
	}
}
