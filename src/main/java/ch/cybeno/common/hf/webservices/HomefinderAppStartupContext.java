/*
 * Serializable holder of what the app should do at startup: a function type plus an ad id, search
 * criteria and a search-subscription GUID, each of which may be null.
 */
package ch.cybeno.common.hf.webservices;

import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomefinderAppStartupContext implements Serializable
{
	public enum HomefinderAppStartupContextType implements Serializable
	{
		@SerializedName("get_advertisement") GET_ADVERTISEMENT("get_advertisement"),
		@SerializedName("search") SEARCH("search"),
		@SerializedName("mycomparis_start") MYCOMPARIS_START("mycomparis_start");
		private final String type;

		HomefinderAppStartupContextType(String v)
		{
			type = v;
		}

		public String value()
		{
			return type;
		}
	}

	private HomefinderAppStartupContextType Function;

	private Integer AdId;

	public HomefinderAppStartupContextType getFunction()
	{
		return Function;
	}

	public void setFunction(HomefinderAppStartupContextType Function)
	{
		this.Function = Function;
	}

	public Integer getAdId()
	{
		return AdId;
	}

	public void setAdId(Integer adId)
	{
		AdId = adId;
	}

	public SearchCriteria getSearchCriteria()
	{
		// Here SearchCriteria names the field, not the type, because Java resolves a simple name
		// to a variable before a type.
		return SearchCriteria;
	}

	public void setSearchCriteria(SearchCriteria searchCriteria)
	{
		SearchCriteria = searchCriteria;
	}

	public String getSearchSubscriptionGuid()
	{
		return SearchSubscriptionGuid;
	}

	public void setSearchSubscriptionGuid(String searchSubscriptionGuid)
	{
		SearchSubscriptionGuid = searchSubscriptionGuid;
	}

	private SearchCriteria SearchCriteria;
	private String SearchSubscriptionGuid;
}
