/*
 * Binds a search subscription to a list row of up to four text lines plus status icons, and sends
 * every tap to one OnItemClickListener with a tag string naming the action. The type field, set
 * through the three-argument setData, chooses between normal mode (alert dot, arrow,
 * swipe-revealed settings and delete blocks) and setting mode (inline settings and delete icons).
 * The constructor looks up the views and configures the swipe layout once. Each setData call then
 * hides all lines, shows those with non-empty text, and rebinds the click handlers. The listener
 * may be set before or after binding because each handler reads it only when the click happens.
 */
package ch.cybeno.immoapp.holder;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.cybeno.common.hf.models.abstracts.AbsViewHolder;
import ch.cybeno.common.hf.models.interfaces.listener.OnItemClickListener;
import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria;
import ch.cybeno.common.hf.webservices.requestobjects.SearchSubscription;
import ch.cybeno.framework.helpers.ContextHelper;
import ch.cybeno.framework.helpers.FormatHelper;
import ch.cybeno.framework.helpers.ResourceUtil;
import ch.cybeno.framework.helpers.TextHelper;
import ch.cybeno.framework.helpers.TimeUtil;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.utils.SearchCriteriaHelper;

import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SearchSubscriptionViewHolder extends AbsViewHolder<SearchSubscription> {
    public static final String TAG = "SearchSubscriptionViewHolder";
    /**
     * These tags are passed as the last argument to onItemClicked to say which control fired; a
     * plain tap on the row passes TAG instead.
     */
    public static final String TAG_ONE_CLICK_SS_DELETE = "TAG_ONE_CLICK_SUBS_DELETE";
    public static final String TAG_ONE_CLICK_SS_SETTING = "TAG_ONE_CLICK_SUBS_SETTING";
    public static final String TAG_SWIPE_CLICK_SS_DELETE = "TAG_SWIPE_CLICK_SS_DELETE";
    public static final String TAG_SWIPE_CLICK_SS_SETTING = "TAG_SWIPE_CLICK_SS_SETTING";
    public static final String TAG_LONG_PRESS_SS_DELETE = "TAG_LONG_PRESS_SS_DELETE";

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SETTING = 1;
    /**
     * Stays at its value across rebinds until the three-argument setData changes it, so the
     * two-argument setData keeps using the last mode.
     */
    int type = TYPE_NORMAL;

    private ImageView alert;
    private TextView firstLine;
    private TextView secondLine;
    private TextView thirdLine;
    private TextView fourthLine;
    private ImageView arrow;
    private ImageView setting;
    private ImageView delete;
    private SwipeLayout swipeLayout;
    private LinearLayout blockSwipeSettings;
    private LinearLayout blockSwipeDelete;
    /**
     * May be null; every click handler checks it before calling.
     */
    OnItemClickListener listener;
    SearchCriteriaHelper helper;
    View root;
    private LinearLayout mainLayout;
    private LinearLayout bottomLayout;

    public SearchSubscriptionViewHolder(View itemView) {
        super(itemView);
        alert = itemView.findViewById(R.id.alert);
        firstLine = itemView.findViewById(R.id.firstLine);
        secondLine = itemView.findViewById(R.id.secondLine);
        thirdLine = itemView.findViewById(R.id.thirdLine);
        fourthLine = itemView.findViewById(R.id.fourthLine);
        arrow = itemView.findViewById(R.id.arrow);
        setting = itemView.findViewById(R.id.setting);
        delete = itemView.findViewById(R.id.delete);
        swipeLayout = itemView.findViewById(R.id.swipeLayout);
        blockSwipeSettings = itemView.findViewById(R.id.blockSwipeSettings);
        blockSwipeDelete = itemView.findViewById(R.id.blockSwipeDelete);
        // Shared by the line builders below to derive text from the search criteria.
        helper = new SearchCriteriaHelper(itemView.getContext(), "");
        root = itemView;
        mainLayout = itemView.findViewById(R.id.mainLayout);
        bottomLayout = itemView.findViewById(R.id.bottomLayout);

        // LayDown keeps bottomLayout in place underneath while the surface slides, and addDrag
        // registers bottomLayout as the view revealed from the right edge.
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, bottomLayout);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setData(final SearchSubscription model, final int position) {
        // Lines are hidden first so a recycled row never keeps text from an earlier subscription;
        // for example, when getSearchCriteria is null the second and third lines stay hidden.
        firstLine.setVisibility(View.GONE);
        secondLine.setVisibility(View.GONE);
        thirdLine.setVisibility(View.GONE);
        fourthLine.setVisibility(View.GONE);

        if (type == TYPE_NORMAL) {
            alert.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.VISIBLE);
            setting.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        } else {
            alert.setVisibility(View.GONE);
            arrow.setVisibility(View.GONE);
            setting.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);
        }

        // A null model leaves all four lines hidden, but the icons are still set for the mode and
        // the click handlers are still bound with a null model.
        if (model != null) {
            setTextForLine(firstLine, firstLine(model));
            if (model.getSearchCriteria() != null) {
                SearchCriteria searchCriteria = model.getSearchCriteria();
                setTextForLine(secondLine, secondLine(searchCriteria));
                setTextForLine(thirdLine, thirdLine(searchCriteria));
            }
            // fourthLine sets its own visibility, including the case where information is missing.
            fourthLine(model);

            // The green dot needs normal mode, an active subscription and a new-ad count above
            // zero. Otherwise normal mode makes the alert INVISIBLE, which keeps its space so the
            // text does not shift. In setting mode the alert stays GONE from the block above.
            if (type == TYPE_NORMAL && model.isActive() && model.getInformation() != null && model.getInformation().getNewAdCount() != null && model.getInformation().getNewAdCount() > 0) {
                alert.setVisibility(View.VISIBLE);
                alert.setImageResource(R.drawable.ic_dot_green);
            } else if (type == TYPE_NORMAL) {
                alert.setVisibility(View.INVISIBLE);
            }
        }

        // Only normal mode binds the long press and the two swipe blocks. The swipe-delete tap is
        // the only one that passes swipeLayout as the first argument; the others pass null.
        if (type == TYPE_NORMAL) {
            mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemClicked(null, getBind(), model, position, TAG_LONG_PRESS_SS_DELETE);
                    }
                    // Returning true consumes the long press, so the plain click handler on
                    // mainLayout does not also fire for the same gesture.
                    return true;
                }
            });

            blockSwipeDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClicked(swipeLayout, getBind(), model, position, TAG_SWIPE_CLICK_SS_DELETE);
                    }
                }
            });

            blockSwipeSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClicked(null, getBind(), model, position, TAG_SWIPE_CLICK_SS_SETTING);
                    }
                }
            });
        }

        // Setting mode reports taps on the inline icons with the one-click tags instead of swipe
        // tags.
        if (type == TYPE_SETTING) {
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClicked(null, getBind(), model, position, TAG_ONE_CLICK_SS_DELETE);
                    }
                }
            });
            setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClicked(null, getBind(), model, position, TAG_ONE_CLICK_SS_SETTING);
                    }
                }
            });
        }

        // Bound in both modes; model and position are the values captured when this bind ran.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClicked(null, getBind(), model, position, TAG);
                }
            }
        });
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a missing value hides the line
     * instead of showing blank text.
     */
    private void setTextForLine(TextView textForLine, String line) {
        if (TextUtils.isEmpty(line)) {
            textForLine.setVisibility(View.GONE);
        } else {
            textForLine.setText(line);
            textForLine.setVisibility(View.VISIBLE);
        }
    }

    private String firstLine(SearchSubscription model) {
        // The server description wins when present and non-empty; otherwise the helper builds one
        // from the search criteria.
        return (model.getInformation() != null && !TextUtils.isEmpty(model.getInformation().getDescription())) ? model.getInformation().getDescription() : helper.getDescriptionForSearchScription(model.getSearchCriteria());
    }

    /**
     * Builds the subtitle from four helper fragments (title, property type, radius, rooms) and
     * joins them with ", " through FormatHelper.arrayToString.
     */
    private String secondLine(SearchCriteria searchCriteria) {
        ArrayList<String> list = new ArrayList<>();
        list.add(helper.getTitle(searchCriteria));
        list.add(helper.getPropertyTypeForSubTitle(searchCriteria));
        list.add(helper.getRadiusSubTitle(searchCriteria));
        list.add(helper.getRoomSubTitle(searchCriteria));

        return FormatHelper.arrayToString(list, ", ");
    }

    private String thirdLine(SearchCriteria searchCriteria) {
        // Passes an empty prefix with the price bounds, so the text is only the price range.
        return helper.getPriceSubTitle("", searchCriteria.getPriceFrom(), searchCriteria.getPriceTo());
    }

    private void fourthLine(SearchSubscription model) {
        // With no information there is no count or date to show, so the line is hidden.
        if (model.getInformation() == null) {
            fourthLine.setVisibility(View.GONE);
            return;
        }
        String line = "";
        if (model.isActive()) {
            // A null count is treated as zero, which selects the zero plural form and the grey
            // colour below.
            int numberOfNewAds = 0;
            if (model.getInformation().getNewAdCount() != null) {
                numberOfNewAds = model.getInformation().getNewAdCount();
            }

            // "{0}" is the highlight colour, "{1}" the time since the last view
            line = ContextHelper.getAppContext().getResources().getQuantityString(R.plurals.alert_item_new, numberOfNewAds, FormatHelper.formatNumberInt(numberOfNewAds));

            // The colour goes into the {0} slot of the plural text, for example green for 3 new
            // ads and grey for 0.
            if (numberOfNewAds > 0) {
                line = line.replace("{0}", ResourceUtil.getColor(R.color.dark_green_100));
            } else {
                line = line.replace("{0}", ResourceUtil.getColor(R.color.black_40));
            }

            String time = "";
            // The time phrase is built only when a last-view date exists; otherwise time stays ""
            // and {1} is simply removed.
            if (TextHelper.isNotEmpty(model.getInformation().getLastViewDate())) {
                String lastViewDateStr = model.getInformation().getLastViewDate();
                // The pair holds a TimeUnit and a Long amount. A null pair falls back to the
                // "since" format with an absolute day-month-year date.
                Pair pair = TimeUtil.timeUnitSince(lastViewDateStr);
                if (pair == null) {
                    time = ResourceUtil.getString(R.string.alert_NewAdsCountSinceFormat).replace("{0}", TimeUtil.standardToDayMonthYear(lastViewDateStr));
                } else {
                    String str;
                    // DAYS uses weekday-style relative wording in the "since" format. The smaller
                    // units use the "in the last" format with a pluralized count. For (HOURS, 5L),
                    // intValue gives quantity 5 to pick the plural form, and the Long 5 is the
                    // format argument. Any other unit leaves time empty, but the space below is
                    // still added.
                    switch ((TimeUnit) pair.first) {
                        case DAYS:
                            str = TimeUtil.timeAgoWeekday(lastViewDateStr);
                            time += ResourceUtil.getString(R.string.alert_NewAdsCountSinceFormat).replace("{0}", str);
                            break;
                        case HOURS:
                            str = " " + ContextHelper.getAppContext().getResources().getQuantityString(R.plurals.hours, ((Long) pair.second).intValue(), pair.second);
                            time += ResourceUtil.getString(R.string.alert_NewAdsCountInTheLastFormat).replace("{0}", str);
                            break;
                        case MINUTES:
                            str = " " + ContextHelper.getAppContext().getResources().getQuantityString(R.plurals.minutes, ((Long) pair.second).intValue(), pair.second);
                            time += ResourceUtil.getString(R.string.alert_NewAdsCountInTheLastFormat).replace("{0}", str);
                            break;
                        case SECONDS:
                            str = " " + ContextHelper.getAppContext().getResources().getQuantityString(R.plurals.seconds, ((Long) pair.second).intValue(), pair.second);
                            time += ResourceUtil.getString(R.string.alert_NewAdsCountInTheLastFormat).replace("{0}", str);
                            break;
                    }
                }
                // The leading space separates the time phrase from the text before {1}.
                time = " " + time;
            }
            line = line.replace("{1}", time);
        } else {
            // Inactive subscriptions skip counts and dates and show only the inactive text with an
            // orange highlight.
            line = ResourceUtil.getString(R.string.alert_item_inactive).replace("{0}", ResourceUtil.getColor(R.color.orange_100));
        }
        // Converted from HTML because the colour values were placed into markup slots in the
        // resource strings.
        fourthLine.setText(ResourceUtil.fromHtml(line));
        fourthLine.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the mode before binding, because setData reads type to choose icons and handlers.
     */
    public void setData(int type, SearchSubscription model, int position) {
        this.type = type;
        setData(model, position);
    }

    /**
     * Returns the same swipe layout configured in the constructor, so callers act on the view this
     * holder set up.
     */
    public SwipeLayout getSwipeLayout() {
        return swipeLayout;
    }
}
