/*
 * Fills a previous-day leaderboard list and a separate pinned bottom row for the current user, and
 * shows the pinned row only while the user's own list row is out of view. getView binds each
 * LeaderboardPlayer to a recycled row holder. The avatar comes either from a bundled drawable,
 * picked by numeric id from one of two name arrays, or from a remote picture loaded through a
 * static ImageLoader. When the matching user's row is bound, getView records its index in
 * highlightedPosition. setPlayers swaps in new data, recomputes highlightedPosition by scanning
 * the list, fills the pinned row from currentUser and toggles share buttons held statically by
 * LeaderboardDialogManager. Both paths end in updateBottomRowVisibility, which compares
 * highlightedPosition with the list's visible range.
 */
package com.torranix.inbetween.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torranix.inbetween.LobbyActivity;
import com.torranix.inbetween.R;
import com.torranix.inbetween.common.CommonUtils;
import com.torranix.inbetween.common.ImageLoader;
import com.torranix.inbetween.common.LeaderboardDialogManager;
import com.torranix.inbetween.common.LeaderboardPlayer;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

public class LeaderboardPreviousDayAdapter extends BaseAdapter {
  /**
   * Shared by every instance of this adapter; each constructor call replaces it with a loader
   * built on the newest context, so rows of an older live instance also load through it.
   */
  static ImageLoader               imageLoader;
  private ArrayList<LeaderboardPlayer> players;
  private Context             context;
  private LeaderboardPlayer   currentUser;
  /**
   * Drawable resource names indexed by numeric avatar id, used when the avatar type is "g";
   * altDrawableNames serves every other type and a null type.
   */
  String[]                    drawableNames;
  String[]                    altDrawableNames;
  /**
   * Views of the pinned bottom row, looked up once in the constructor and filled by setPlayers.
   */
  private TextView            previousRankText;
  private ImageView           previousRankImage;
  private TextView            previousPlayerName;
  private TextView            previousXpPoints;
  private TextView            previousLeagueLevel,previousLevel;
  private LinearLayout        previousDayRow;
  private ImageView           previousPlayerImage,dummyPlayerImage;
  private ProgressBar         previousProgressBar;
  private ListView            listView;
  /**
   * Written only by updateBottomRowVisibility from the list's current scroll state just before
   * being compared.
   */
  private int firstVisiblePosition;
  private int lastVisiblePosition;
  private TextView xpAmount;
  private RelativeLayout xpLayout;
  private String sourceTag;
  /**
   * Index of the current user's row, or -1 when the user is not in the list. getView sets it when
   * the matching row is bound, setPlayers resets and rescans it, and updateBottomRowVisibility
   * reads it.
   */
  public int highlightedPosition = -1;

  /**
   * bottomLayout must contain every id looked up here, since findViewById returns null for a
   * missing id and setPlayers dereferences these fields without checks.
   */
  public LeaderboardPreviousDayAdapter(Context context, ArrayList<LeaderboardPlayer> players,
                                       ListView listView, LeaderboardPlayer currentUser,
                                       LinearLayout bottomLayout, String[] drawableNames,
                                       String[] altDrawableNames, String sourceTag) {
    this.context = context;
    this.players = players;
    this.listView = listView;
    this.previousDayRow = bottomLayout;
    this.currentUser = currentUser;
    imageLoader = new ImageLoader(context);
    this.drawableNames = drawableNames;
    this.altDrawableNames = altDrawableNames;
    this.sourceTag = sourceTag;
    this.previousRankText = (TextView) bottomLayout.findViewById(R.id.lv_daily_rank_bottom_prev_day);
    this.previousRankImage = (ImageView) this.previousDayRow.findViewById(R.id.lv_daily_rank_img_bottom_prev_day);
    this.previousPlayerName = (TextView) this.previousDayRow.findViewById(R.id.lv_daily_player_bottom_prev_day);
    this.previousXpPoints = (TextView) this.previousDayRow.findViewById(R.id.lv_daily_xp_points_bottom_prev_day);
    this.previousPlayerImage = (ImageView) this.previousDayRow.findViewById(R.id.lv_playerimg_bottom_prev_day);
    this.dummyPlayerImage = (ImageView)this.previousDayRow.findViewById(R.id.lv_playerimg_bottom_previous_day_dummy);
    this.previousLeagueLevel = (TextView)this.previousDayRow.findViewById(R.id.current_league_level_previous);
    this.previousLevel = (TextView)this.previousDayRow.findViewById(R.id.current_level_previous);
    this.previousProgressBar = (ProgressBar)this.previousDayRow.findViewById(R.id.lb_progressbar_bottom_prev_day);
    this.xpAmount = (TextView)this.previousDayRow.findViewById(R.id.xp_amount);
    this.xpLayout = (RelativeLayout)this.previousDayRow.findViewById(R.id.xp_layout);
  }

  @Override
  public int getCount() {
    return players.size();
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public Object getItem(int position) {
    return players.get(position);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LeaderboardViewHolder holder = null;

    try {
      if (convertView != null) {
        holder = (LeaderboardViewHolder) convertView.getTag();
      } else {
        View row = LayoutInflater.from(context).inflate(
                R.layout.leaderboard_previous_day_list_item, null);
        holder = new LeaderboardViewHolder();

        holder.playerImage = (ImageView) row
                .findViewById(R.id.lv_playerimg_prev_day);
        holder.dummyPlayerImage = (ImageView)row.findViewById(R.id.lv_playerimg_prev_day_dummy);
        holder.rankText = (TextView) row.findViewById(R.id.lv_player_rank_prev_day);
        holder.rankImage = (ImageView)row.findViewById(R.id.lv_daily_rank_img_prev_day);
        holder.playerName = (TextView) row.findViewById(R.id.lv_playername_prev_day);
        holder.xpPoints = (TextView) row.findViewById(R.id.lv_xp_points_prev_day);
        holder.rowLayout = (LinearLayout) row.findViewById(R.id.lv_prev_day_layout);
        holder.progressBar = (ProgressBar) row.findViewById(R.id.lb_progressbar_prev_day);
        // Clears image views of the fresh row; the avatar is set to the default again below on
        // every bind, new or recycled.
        holder.playerImage.setImageResource(0);
        holder.playerImage.setBackgroundResource(R.drawable.image_white_border);
        holder.rankImage.setImageResource(0);
        holder.levelText = (TextView) row.findViewById(R.id.current_level);
        holder.leagueLevelText = (TextView) row.findViewById(R.id.current_league_level);
        holder.xpPointImage = (ImageView)row.findViewById(R.id.xp_point);
        holder.xpAmountText = (TextView)row.findViewById(R.id.xp_amount);
        holder.xpLayout = (RelativeLayout)row.findViewById(R.id.xp_layout);
        convertView = row;
        convertView.setTag(holder);

      }
      // Reset first so a recycled row does not keep the previous player's avatar when this
      // player's id is null, empty or the text "null".
      holder.playerImage.setImageResource(R.drawable.profile_pic_default);
      if (players.get(position).getAvatarId() != null) {
        if (!"".equals(players.get(position).getAvatarId())
                && !players.get(position).getAvatarId().equalsIgnoreCase("null")) {
          // The id may arrive as a decimal string; it is parsed as a double and truncated, e.g.
          // "3.0" gives 3. A non-numeric id throws NumberFormatException, which the outer catch
          // prints, leaving the name, rank and highlight of this row unbound.
          long playerImage = (long) Double.parseDouble(players.get(position).getAvatarId());
          String[] drawableArray = drawableNames;
          String imageSource = players.get(position).getAvatarType();
          // Type "g" in any case selects drawableNames; any other type, or a null type, selects
          // altDrawableNames.
          if (imageSource != null) {
            if ("g".equalsIgnoreCase(imageSource)) {
              drawableArray = drawableNames;
            } else {
              drawableArray = altDrawableNames;
            }
          } else {
            drawableArray = altDrawableNames;
          }
          // Ids below the chosen array's length are bundled avatars: e.g. id 2 with a five-entry
          // array takes the name at index 2 and resolves it to a drawable id in this package.
          // Larger ids fall through to the remote or default branches.
          if (playerImage < drawableArray.length) {

            // getIdentifier returns 0 for an unknown name, and setImageResource(0) then leaves the
            // view with no image instead of the default.
            int resourceId = context.getResources().getIdentifier(
                    drawableArray[(int) playerImage],
                    "drawable", context.getPackageName());
            try {

              holder.playerImage.setImageResource(resourceId);
            } catch (OutOfMemoryError e) {
              e.printStackTrace();
            } catch (Exception e) {
              e.printStackTrace();
            }
            // A bundled image needs no download, so the row's spinner is hidden.
            holder.progressBar.setVisibility(View.GONE);

          } else {
            if (!"".equals(players.get(position).getAvatarId())) {
              if (imageSource != null) {
                // Only type "s" with an out-of-range id is treated as a remote account id; the
                // picture address is built by inserting the raw id string into a fixed URL
                // pattern.
                if ("s".equalsIgnoreCase(imageSource)) {
                  URL url;
                  try {

                    url = new URL("https://graph.facebook.com/" + players.get(position).getAvatarId() + "/picture?type=large&width=210&height=210");


                    // The view gets the URL as its plain tag and the progress bar as a keyed tag,
                    // keyed by the view's own id, before the load is started with the same view
                    // and bar.
                    holder.playerImage.setTag("" + url);
                    holder.playerImage.setTag(holder.playerImage.getId(), holder.progressBar);
                    // The cast requires the adapter to be built with an Activity context; any
                    // other context throws ClassCastException here, which the outer catch prints.
                    imageLoader.load("" + url, (Activity) context,
                            holder.playerImage, holder.progressBar);


                  } catch (MalformedURLException e) {
                    holder.playerImage.setImageResource(R.drawable.profile_pic_default);

                    e.printStackTrace();
                  }

                } else {
                  try {
                    holder.playerImage.setImageResource(R.drawable.profile_pic_default);
                  } catch (OutOfMemoryError e) {
                    holder.playerImage.setImageResource(R.drawable.profile_pic_default);
                    e.printStackTrace();
                  } catch (Exception e) {
                    holder.playerImage.setImageResource(R.drawable.profile_pic_default);
                    e.printStackTrace();
                  }

                }
              } else {
                try {
                  holder.playerImage.setImageResource(R.drawable.profile_pic_default);
                } catch (OutOfMemoryError e) {
                  holder.playerImage.setImageResource(R.drawable.profile_pic_default);
                  e.printStackTrace();
                } catch (Exception e) {
                  holder.playerImage.setImageResource(R.drawable.profile_pic_default);
                  e.printStackTrace();
                }

              }
            } else {
              try {
                holder.playerImage.setImageResource(R.drawable.profile_pic_default);
              } catch (OutOfMemoryError e) {
                holder.playerImage.setImageResource(R.drawable.profile_pic_default);
                e.printStackTrace();
              } catch (Exception e) {
                holder.playerImage.setImageResource(R.drawable.profile_pic_default);
                e.printStackTrace();
              }

            }
          }
        }
      }
      // Prize and points are parsed as doubles and truncated to int before locale formatting, e.g.
      // "1250.7" becomes 1250 and is then passed to CommonUtils.formatNumber with the app locale.
      if (players != null && players.get(position) != null) {
        holder.playerName.setText(players.get(position).getPlayerName());
        holder.levelText.setText(""+players.get(position).getPlayerLevel());
        // The points block is hidden although its amount text is still filled below.
        holder.xpLayout.setVisibility(View.GONE);
        Double doubleXp = Double.parseDouble(players.get(position).getPrize());
        Locale locale = CommonUtils.getLocale(context);
        String points = CommonUtils.formatNumber(doubleXp.intValue(),locale);
        holder.xpPoints.setText(""+points);
        String leagueLevelName = players.get(position).getLeague();
        leagueLevelName = CommonUtils.getLeagueName(leagueLevelName);
        holder.leagueLevelText.setText(""+leagueLevelName);
        String xpValue = players.get(position).getPoints();
        Double doubleXpValue = Double.valueOf(Double.parseDouble(xpValue));
        xpValue = CommonUtils.formatNumber(doubleXpValue.intValue(),locale);
        holder.xpAmountText.setText(""+xpValue);
        // Ranks 1 to 3 show a medal image with empty text and no background; any other rank,
        // including 0, shows the number over rank_bg with the image cleared. Each branch resets
        // the views the other branches set, because the row may be recycled.
        int rank = players.get(position).getRank();
        if (rank == 1) {
          holder.rankText.setText("");
          holder.rankText.setBackgroundResource(0);
          holder.rankImage.setImageResource(R.drawable.rank1);
        } else if (rank == 2) {
          holder.rankText.setText("");
          holder.rankText.setBackgroundResource(0);
          holder.rankImage.setImageResource(R.drawable.rank2);
        } else if (rank == 3) {
          holder.rankText.setText("");
          holder.rankText.setBackgroundResource(0);
          holder.rankImage.setImageResource(R.drawable.rank3);
        } else {
          holder.rankImage.setImageResource(0);
          holder.rankText.setText("" + players.get(position).getRank());
          holder.rankText.setBackgroundResource(R.drawable.rank_bg);
        }
        String currentName = currentUser.getSelfPlayerName();
        String currentFbId = currentUser.getUserCode();
        if (players != null && players.size() > 0) {

          // The current user is matched by case-insensitive name and user code, and only when the
          // own name is non-empty. A match gets the highlight background and the localized
          // own-name label, and its index becomes highlightedPosition.
          if (!"".equalsIgnoreCase(currentName)
                  && players.get(position).getPlayerName().equalsIgnoreCase(currentName)
                  && currentFbId.equalsIgnoreCase(players.get(position).getUserCode())) {
            holder.rowLayout.setBackgroundResource(R.drawable.lb_row_highlight);
            if (context != null) {
              holder.playerName.setText(context.getResources().getString(R.string.lb_user_name));
            }
            highlightedPosition = position;
          } else {
            // Non-matching rows clear any highlight a recycled row might still carry.
            holder.rowLayout.setBackgroundResource(R.color.transparent_color);

          }
        }
      }
      // Runs on every row bind, so the pinned row's visibility follows scrolling as new rows come
      // into view.
      if(listView != null) {
        updateBottomRowVisibility();
      }

    } catch (OutOfMemoryError e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return convertView;
  }

  /**
   * Hides the pinned row when highlightedPosition lies in the visible range and shows it with the
   * highlight background otherwise. With a non-negative first position the range reaches one past
   * the last visible item: e.g. first 0, last 7 and highlighted 8 hides the row. With
   * highlightedPosition -1 the check fails and the row is shown. A negative first position falls
   * to the last two branches, which hide the row when the user is the last entry and that entry is
   * visible.
   */
  private void updateBottomRowVisibility(){
    lastVisiblePosition = listView.getLastVisiblePosition();
    firstVisiblePosition = listView.getFirstVisiblePosition();
    if (previousDayRow != null) {
      if (firstVisiblePosition >= 0) {

        if (firstVisiblePosition <= highlightedPosition
                && highlightedPosition <= (lastVisiblePosition + 1)) {
          previousDayRow.setBackgroundResource(0);
          previousDayRow.setVisibility(View.GONE);
        } else {
          previousDayRow.setBackgroundResource(R.drawable.lb_row_highlight);
          previousDayRow.setVisibility(View.VISIBLE);

        }
      } else if (highlightedPosition == players.size() - 1
              && lastVisiblePosition == players.size() - 1) {
         previousDayRow.setBackgroundResource(0);
        previousDayRow.setVisibility(View.GONE);

      } else {

        if (firstVisiblePosition <= highlightedPosition
                && highlightedPosition <= (lastVisiblePosition)) {
          previousDayRow.setBackgroundResource(0);
          previousDayRow.setVisibility(View.GONE);
        } else {
          previousDayRow.setBackgroundResource(R.drawable.lb_row_highlight);
          previousDayRow.setVisibility(View.VISIBLE);

        }
      }

    }
  }

  public void setPlayers(ArrayList<LeaderboardPlayer> players,
                         LeaderboardPlayer currentUser, String sourceTag) {
    this.players = players;
    this.currentUser = currentUser;
    notifyDataSetChanged();
    String currentName = this.currentUser.getSelfPlayerName();
    String currentFbId = this.currentUser.getUserCode();
    // Reset so a list without the user leaves -1. If several entries match, the loop keeps the
    // last one.
    highlightedPosition = -1;
    for (int i = 0; i < this.players.size(); i++) {
      if (!"".equalsIgnoreCase(currentName)
              && this.players.get(i).getPlayerName().equalsIgnoreCase(currentName)
              && currentFbId.equalsIgnoreCase(this.players.get(i).getUserCode())) {

        highlightedPosition = i;
      }
    }
    if (context != null) {
      previousPlayerName.setText(context.getResources().getString(R.string.lb_user_name));
    }
    String xpValue = currentUser.getPrize();
    Double doubleXpValue = Double.parseDouble(xpValue);
    int intXpValue =  doubleXpValue.intValue();
    Double xpAmountValue = Double.parseDouble(currentUser.getPoints());
    Locale locale = CommonUtils.getLocale(context);
    xpValue = CommonUtils.formatNumber(intXpValue,locale);
    String betXpValue = CommonUtils.formatNumber(xpAmountValue.intValue(),locale);
    this.xpLayout.setVisibility(View.GONE);
    this.previousXpPoints.setText(""+xpValue);
    previousLevel.setText(""+currentUser.getSelfPlayerLevel());
    String leagueLevelName = currentUser.getLeague();
    leagueLevelName = CommonUtils.getLeagueName(leagueLevelName);
    previousLeagueLevel.setText(""+leagueLevelName);
    xpAmount.setText(""+betXpValue);

    if (currentUser.getAvatarId() != null) {
      if (!"".equals(currentUser.getAvatarId())
              && !currentUser.getAvatarId().equalsIgnoreCase("null")) {
        // Same avatar resolution as getView, applied to the pinned row's image views: the id is
        // truncated, a "g" type picks drawableNames and anything else picks altDrawableNames.
        long playerImage = (long) Double.parseDouble(currentUser.getAvatarId());
        String[] drawableArray = drawableNames;
        String imageSource = currentUser.getAvatarType();
        if (imageSource != null) {
          if ("g".equalsIgnoreCase(imageSource)) {
            drawableArray = drawableNames;
          } else {
            drawableArray = altDrawableNames;
          }
        } else {
          drawableArray = altDrawableNames;
        }
        // The border is drawn on the separate dummy image view behind the avatar, and only when
        // the avatar id is usable.
        dummyPlayerImage.setBackgroundResource(R.drawable.image_white_border);
        // In-range ids load a bundled drawable and hide the spinner; out-of-range ids with type
        // "s" load remotely; all others show the default picture.
        if (playerImage < drawableArray.length) {

          int resourceId = context.getResources().getIdentifier(
                  drawableArray[(int) playerImage],
                  "drawable", context.getPackageName());
          try {

            previousPlayerImage.setImageResource(resourceId);
          } catch (OutOfMemoryError e) {
            e.printStackTrace();
          } catch (Exception e) {
            e.printStackTrace();
          }
          previousProgressBar.setVisibility(View.GONE);

        } else {
          if (!"".equals(currentUser.getAvatarId())) {
            if (imageSource != null) {
              if ("s".equalsIgnoreCase(imageSource)) {
                URL url;
                try {
                  url = new URL("https://graph.facebook.com/" + currentUser.getAvatarId()
                          + "/picture?type=large&width=210&height=210");
                  previousPlayerImage.setTag("" + url);
                  previousPlayerImage.setTag(previousPlayerImage.getId(),previousProgressBar);
                  // Needs an Activity context for the cast, as in getView; here a
                  // ClassCastException escapes setPlayers.
                  imageLoader.load("" + url, (Activity) context,
                          previousPlayerImage,previousProgressBar);
                } catch (MalformedURLException e) {
                  previousPlayerImage.setImageResource(R.drawable.profile_pic_default);
                  e.printStackTrace();
                }

              } else {
                try {
                  previousPlayerImage.setImageResource(R.drawable.profile_pic_default);
                } catch (OutOfMemoryError e) {
                  previousPlayerImage.setImageResource(R.drawable.profile_pic_default);
                  e.printStackTrace();
                } catch (Exception e) {
                  previousPlayerImage.setImageResource(R.drawable.profile_pic_default);
                  e.printStackTrace();
                }
              }
            } else {
              try {
                previousPlayerImage.setImageResource(R.drawable.profile_pic_default);
              } catch (OutOfMemoryError e) {
                previousPlayerImage.setImageResource(R.drawable.profile_pic_default);
                e.printStackTrace();
              } catch (Exception e) {
                previousPlayerImage.setImageResource(R.drawable.profile_pic_default);
                e.printStackTrace();
              }
            }
          } else {
            try {
              previousPlayerImage.setImageResource(R.drawable.profile_pic_default);
            } catch (OutOfMemoryError e) {
              previousPlayerImage.setImageResource(R.drawable.profile_pic_default);
              e.printStackTrace();
            } catch (Exception e) {
              previousPlayerImage.setImageResource(R.drawable.profile_pic_default);
              e.printStackTrace();
            }

          }
        }
      }

    }
    int rank = this.currentUser.getRank();
    try {
      // The share buttons are static fields of LeaderboardDialogManager and are only touched while
      // LobbyActivity.leaderboardDialog is set. An unranked user (rank 0) gets them disabled,
      // unclickable and dimmed to half opacity; any other rank restores them. An exception while
      // doing so is printed and ignored.
      if (LobbyActivity.leaderboardDialog != null) {
        if (currentUser != null && currentUser.getRank() == 0) {
          LeaderboardDialogManager.shareFbImage.setEnabled(false);
          LeaderboardDialogManager.shareWhatsAppImage.setEnabled(false);
          LeaderboardDialogManager.shareOthersImage.setEnabled(false);
          LeaderboardDialogManager.shareFbImage.setClickable(false);
          LeaderboardDialogManager.shareWhatsAppImage.setClickable(false);
          LeaderboardDialogManager.shareOthersImage.setClickable(false);
          LeaderboardDialogManager.shareFbImage.setAlpha(0.5f);
          LeaderboardDialogManager.shareWhatsAppImage.setAlpha(0.5f);
          LeaderboardDialogManager.shareOthersImage.setAlpha(0.5f);
        } else {
          LeaderboardDialogManager.shareFbImage.setEnabled(true);
          LeaderboardDialogManager.shareWhatsAppImage.setEnabled(true);
          LeaderboardDialogManager.shareOthersImage.setEnabled(true);
          LeaderboardDialogManager.shareFbImage.setClickable(true);
          LeaderboardDialogManager.shareWhatsAppImage.setClickable(true);
          LeaderboardDialogManager.shareOthersImage.setClickable(true);
          LeaderboardDialogManager.shareFbImage.setAlpha(1.0f);
          LeaderboardDialogManager.shareWhatsAppImage.setAlpha(1.0f);
          LeaderboardDialogManager.shareOthersImage.setAlpha(1.0f);

        }
      }
    } catch (Exception e) {

      e.printStackTrace();
    }
    // Rank 0 shows a dash, ranks 1 to 3 show a medal with empty text, and higher ranks show the
    // number with the image cleared.
    if (rank == 0) {
      previousRankText.setText("-");
      previousRankImage.setImageResource(0);
    } else if (rank == 1) {
      previousRankText.setText("");
      previousRankImage.setImageResource(R.drawable.rank1);
    } else if (rank == 2) {
      previousRankText.setText("");
      previousRankImage.setImageResource(R.drawable.rank2);
    } else if (rank == 3) {
      previousRankText.setText("");
      previousRankImage.setImageResource(R.drawable.rank3);
    } else {
      previousRankImage.setImageResource(0);
      previousRankText.setText("" + this.currentUser.getRank());
    }

    // Runs after the rescan so visibility uses the freshly computed highlightedPosition.
    updateBottomRowVisibility();
  }


  /**
   * Cached child views of one inflated row, stored in the row's tag by getView so recycled rows
   * skip repeated view lookups.
   */
  class LeaderboardViewHolder {
    TextView rankText;
    TextView playerName;
    TextView leagueLevelText,levelText;
    ImageView playerImage,dummyPlayerImage;
    ImageView rankImage,xpPointImage;
    TextView xpPoints,xpAmountText;
    RelativeLayout xpLayout;
    LinearLayout rowLayout;
    ProgressBar progressBar;
  }
}
