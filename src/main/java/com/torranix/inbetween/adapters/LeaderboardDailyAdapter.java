/*
 * Binds a leaderboard list of LeaderboardPlayer rows and keeps a separate pinned row, passed in as
 * bottomRow, that shows the current player. getView fills each row's avatar, points, level, league
 * and rank, highlights the row whose name and user code match currentPlayer and records its index
 * in selectedPosition. updateData swaps in a new list and player, recomputes selectedPosition and
 * fills the pinned row from the same kinds of fields. Both paths end in updateBottomRow, which
 * compares selectedPosition with the ListView's visible range to hide or show the pinned row.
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
import android.widget.TextView;

import com.torranix.inbetween.R;
import com.torranix.inbetween.common.CommonUtils;
import com.torranix.inbetween.common.ImageLoader;
import com.torranix.inbetween.common.LeaderboardPlayer;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

public class LeaderboardDailyAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<LeaderboardPlayer> players;
	private LeaderboardPlayer currentPlayer;
	private ListView listView;
	/**
	 * Static, so each new adapter replaces the loader for every instance; it is built from the
	 * context passed to the constructor.
	 */
	static ImageLoader imageLoader;

	private String[] gameImageNames;
	private String[] socialImageNames;

	private TextView bottomRank;
	private ImageView bottomRankImage;
	private TextView bottomPlayerName;
	private TextView bottomXp;
	private ImageView bottomAvatar;
	private ImageView bottomAvatarDummy;
	private ProgressBar bottomProgress;
	private TextView bottomLeagueLevel;
	private TextView bottomLevel;

	/**
	 * Index of the current player's row, or -1 when updateData found no match; getView sets it
	 * when it binds the matching row but never resets it.
	 */
	public int selectedPosition = -1;

	/**
	 * Refreshed from the ListView on each updateBottomRow call and only read there.
	 */
	private int lastVisible;
	private int firstVisible;

	private LinearLayout bottomRow;

	static class LeaderboardDailyViewHolder {
		ImageView avatar;
		ImageView avatarDummy;
		TextView rankText;
		ImageView rankImage;
		TextView playerName;
		TextView xpPoints;
		LinearLayout rowLayout;
		ProgressBar progressBar;
		TextView leagueLevel;
		TextView level;
	}

	public LeaderboardDailyAdapter(Context context, ArrayList<LeaderboardPlayer> players, ListView list, LeaderboardPlayer currentPlayer,
			LinearLayout bottomRow, String[] gameImageNames, String[] socialImageNames) {

		this.context = context;
		this.players = players;
		this.listView = list;
		this.bottomRow = bottomRow;
		this.currentPlayer = currentPlayer;
		imageLoader = new ImageLoader(context);

		this.gameImageNames = gameImageNames;
		this.socialImageNames = socialImageNames;

		// The pinned row's views are looked up once here, so bottomRow must already contain these
		// ids when the adapter is built.
		this.bottomRank = (TextView) this.bottomRow.findViewById(R.id.lv_daily_rank_bottom);
		this.bottomRankImage = (ImageView) this.bottomRow.findViewById(R.id.lv_daily_rank_img_bottom);
		this.bottomPlayerName = (TextView) this.bottomRow.findViewById(R.id.lv_daily_player_bottom);
		this.bottomXp = (TextView) this.bottomRow.findViewById(R.id.lv_daily_xp_points_bottom);
		this.bottomAvatar = (ImageView) this.bottomRow.findViewById(R.id.lv_playerimg_bottom);
		this.bottomAvatarDummy = (ImageView) this.bottomRow.findViewById(R.id.lv_playerimg_bottom_dummy);
		this.bottomProgress = (ProgressBar) this.bottomRow.findViewById(R.id.lb_progressbar_bottom);
		this.bottomLeagueLevel = (TextView) this.bottomRow.findViewById(R.id.current_league_level);
		this.bottomLevel = (TextView) this.bottomRow.findViewById(R.id.current_level);

	}

	@Override
	public int getCount() {

		return players.size();
	}

	@Override
	public Object getItem(int position) {
		return players.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View view = convertView;
		LeaderboardDailyViewHolder holder;

		try {
			// A recycled row already holds its holder in the tag; only a fresh inflate looks up
			// the views.
			if (convertView != null) {
				holder = (LeaderboardDailyViewHolder) convertView.getTag();
			} else {
				LayoutInflater inflater = LayoutInflater.from(context);
				View itemView = inflater.inflate(R.layout.leaderboard_daily_list_item,
						null);

				holder = new LeaderboardDailyViewHolder();
				holder.avatar = (ImageView) itemView.findViewById(R.id.lv_playerimg);
				holder.avatarDummy = (ImageView) itemView.findViewById(R.id.lv_playerimg_dummy);
				holder.rankText = (TextView) itemView.findViewById(R.id.lv_player_rank);
				holder.rankImage = (ImageView) itemView.findViewById(R.id.lv_daily_rank_img);
				holder.playerName = (TextView) itemView.findViewById(R.id.lv_playername);
				holder.xpPoints = (TextView) itemView.findViewById(R.id.lv_xp_points);
				holder.rowLayout = (LinearLayout)  itemView.findViewById(R.id.lv_daily_layout);
				holder.progressBar = (ProgressBar)  itemView.findViewById(R.id.lb_progressbar);


				// A freshly inflated row gets its images cleared and the avatar frame set before
				// any binding.
				holder.avatar.setImageResource(0);
				holder.avatarDummy.setBackgroundResource(R.drawable.image_white_border);
				holder.rankImage.setImageResource(0);
				holder.leagueLevel = (TextView) itemView.findViewById(R.id.current_league_level);
				holder.level = (TextView) itemView.findViewById(R.id.current_level);

				view = itemView;
				view.setTag(holder);
			}			

			// Starts from the default picture so a recycled row does not keep the previous
			// player's avatar while a remote image loads or when the id is unusable.
			holder.avatar.setImageResource(R.drawable.profile_pic_default);
			if (null != players.get(position).getAvatarId() && !"".equals(players.get(position).getAvatarId())
					&& !players.get(position).getAvatarId().equalsIgnoreCase("null")) {
				// The id is parsed as a number and truncated, e.g. "3.0" becomes 3; a non-numeric
				// id throws here and the outer catch leaves the rest of the row unbound.
				Double imageIdDbl = Double.parseDouble(players.get(position).getAvatarId());
				Long imageId = (long) imageIdDbl.doubleValue();

				// "g" selects the game avatar set, anything else the social one
				String[] iconNames= gameImageNames;
				String imgFrom = players.get(position).getAvatarType();
				if (null != imgFrom && "g".equalsIgnoreCase(imgFrom)) {					
					iconNames = gameImageNames; 
				}else {
					iconNames = socialImageNames;
				}
				
				// Small ids index the bundled avatar names, e.g. 3 picks iconNames[3], looked up
				// as a drawable by name; larger ids, such as a long social account id, fall
				// through to the remote or default picture.
				if (imageId < iconNames.length) {								
					int resId = context.getResources().getIdentifier(iconNames[imageId.intValue()],"drawable", context.getPackageName());
					try {
						holder.avatar.setImageResource(resId);
					} catch (OutOfMemoryError e) {
						e.printStackTrace();
					}catch (Exception e) {
						e.printStackTrace();
					}
					// A bundled image needs no download, so the spinner is hidden.
					holder.progressBar.setVisibility(View.GONE);
				} else if (!"".equals(players.get(position).getAvatarId())) {
					if (null != imgFrom && "s".equalsIgnoreCase(imgFrom)) {						
						
						try{
								// Builds the social profile picture URL from the id; the URL
								// string becomes the avatar's tag and the progress bar is stored
								// under the avatar id key before imageLoader.load receives both
								// views.
								URL img_value = new URL("https://graph.facebook.com/"+ players.get(position).getAvatarId()+ "/picture?type=large&width=210&height=210");
								holder.avatar.setTag(""+ img_value);
								holder.avatar.setTag(holder.avatar.getId(), holder.progressBar);
								// The context is cast to Activity, so the adapter must be created
								// with an Activity whenever social avatars appear.
								imageLoader.load(""+img_value, (Activity) context, holder.avatar, holder.progressBar);
						}catch (MalformedURLException e) {
							holder.avatar.setImageResource(R.drawable.profile_pic_default);
							e.printStackTrace();
					   }
						
						
					} else {
						try {
							
							holder.avatar.setImageResource(R.drawable.profile_pic_default);
						} catch (OutOfMemoryError e) {
							holder.avatar.setImageResource(R.drawable.profile_pic_default);
							e.printStackTrace();
						} catch (Exception e) {
							holder.avatar.setImageResource(R.drawable.profile_pic_default);
							e.printStackTrace();
						}
					}
				}else {
					try {
						holder.avatar.setImageResource(R.drawable.profile_pic_default);
					} catch (OutOfMemoryError e) {
						e.printStackTrace();
						holder.avatar.setImageResource(R.drawable.profile_pic_default);
					} catch (Exception e) {
						e.printStackTrace();
						holder.avatar.setImageResource(R.drawable.profile_pic_default);
					}
				}
			}			

			// Points arrive as a string; "1250.0" becomes 1250 before locale formatting.
			Double xpPointsValue = Double.parseDouble(players.get(position).getPoints());
			Locale locale = CommonUtils.getLocale(context);
			int xpPnts = xpPointsValue.intValue();
			String xpPntsString = CommonUtils.formatNumber(xpPnts, locale);

			holder.playerName.setText(players.get(position).getPlayerName());
			holder.xpPoints.setText("" + xpPntsString);		
			
			holder.level.setText("" + players.get(position).getPlayerLevel());
			holder.leagueLevel.setText("" + CommonUtils.getLeagueName(players.get(position).getLeague()));
			
			int rank = players.get(position).getRank();		
			
			// Ranks 1 to 3 show a medal image and clear the number and its background; other ranks
			// show the number on rank_bg and clear the image, so a recycled row keeps neither
			// look.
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

			// The current player is matched by name, ignoring case, and by user code; an empty
			// current name never matches.
			String currentName = currentPlayer.getSelfPlayerName();
			String uuidUpdate = currentPlayer.getUserCode();
			if (null != players && players.size() > 0) {
				if (!"".equalsIgnoreCase(currentName) && players.get(position).getPlayerName().equalsIgnoreCase(currentName)
						&& uuidUpdate.equalsIgnoreCase(players.get(position).getUserCode())) {
					selectedPosition = position;
					// The matching row is highlighted and its name replaced by the lb_user_name
					// string.
					holder.rowLayout.setBackgroundResource(R.drawable.lb_row_highlight);
					if (null != context)
						holder.playerName.setText(context.getResources().getString(R.string.lb_user_name));

				} else {
					// Resetting to transparent is needed because a recycled view may still carry
					// the highlight.
					holder.rowLayout.setBackgroundResource(R.color.transparent_color);

				}
			}
			
			// Every bound row re-checks the pinned row, so its visibility follows scrolling as new
			// rows are rendered.
			if(null != listView){
				updateBottomRow(selectedPosition);
			}
	
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	// Shows the pinned bottom row only while the current player's row is out of view
	private void updateBottomRow(int position) {

		// position is selectedPosition, or -1 when the player is not listed; in the first branch
		// -1 lies outside any range, so the pinned row is then shown.
		lastVisible = listView.getLastVisiblePosition();
		firstVisible = listView.getFirstVisiblePosition();
		if (null != bottomRow) {
			if (firstVisible >= 0) {
				// The range reaches one past lastVisible, so a player just below the last visible
				// row still counts as on screen: with rows 0 to 7 visible, position 8 hides the
				// pinned row and 9 shows it.
				if ((firstVisible <= position) && (position <= (lastVisible + 1))) {

					bottomRow.setBackgroundResource(0);
					bottomRow.setVisibility(View.GONE);
				} else {

					bottomRow.setBackgroundResource(R.drawable.lb_row_highlight);
					bottomRow.setVisibility(View.VISIBLE);
				}
			} else {
				// With a negative firstVisible, the last list entry is hidden when the list's last
				// row is visible, and any other position is hidden only inside firstVisible to
				// lastVisible.
				if (position == (players.size() - 1)) {

					if (lastVisible == (players.size() - 1)) {

						bottomRow.setBackgroundResource(0);
						bottomRow.setVisibility(View.GONE);
					} else if ((firstVisible <= position) && (position <= lastVisible)) {

						bottomRow.setBackgroundResource(0);
						bottomRow.setVisibility(View.GONE);
					} else {

						bottomRow.setBackgroundResource(R.drawable.lb_row_highlight);
						bottomRow.setVisibility(View.VISIBLE);
					}

				} else {

					if ((firstVisible <= position) && (position <= lastVisible)) {

						bottomRow.setBackgroundResource(0);
						bottomRow.setVisibility(View.GONE);
					} else {

						bottomRow.setBackgroundResource(R.drawable.lb_row_highlight);
						bottomRow.setVisibility(View.VISIBLE);
					}
				}
			}
		}

	}

	public void updateData(ArrayList<LeaderboardPlayer> updatedPlayers, LeaderboardPlayer update) {

		// The list reference is kept as given, not copied.
		players = updatedPlayers;
		currentPlayer = update;
		this.notifyDataSetChanged();

		String currentName = currentPlayer.getSelfPlayerName();
		String uuidUpdate = currentPlayer.getUserCode();
		// selectedPosition is reset and recomputed from the new list; the loop does not stop at a
		// match, so with duplicates the last matching index wins.
		selectedPosition = -1;
		for (int i = 0; i < players.size(); i++) {
			if (!"".equalsIgnoreCase(currentName) && players.get(i).getPlayerName().equalsIgnoreCase(currentName)
					&& uuidUpdate.equalsIgnoreCase(players.get(i).getUserCode())) {
				selectedPosition = i;
			}
		}

		// The pinned row shows the lb_user_name string instead of the player's own name.
		if (null != context)
			bottomPlayerName.setText(context.getResources().getString(R.string.lb_user_name));

		bottomXp.setText("" + currentPlayer.getPoints());
		bottomXp.setText("" + currentPlayer.getPoints());
		
		// Level comes from getSelfPlayerLevel here, while list rows use getPlayerLevel.
		bottomLevel.setText("" + currentPlayer.getSelfPlayerLevel());	
		bottomLeagueLevel.setText("" + CommonUtils.getLeagueName(currentPlayer.getLeague()));
		
		// The avatar follows the same rules as getView: a small numeric id picks a bundled
		// drawable, a social id loads the remote picture, anything else gets the default; an empty
		// or "null" id leaves the pinned avatar as it was.
		if (null != currentPlayer.getAvatarId() && !"".equals(currentPlayer.getAvatarId())
				&& !currentPlayer.getAvatarId().equalsIgnoreCase("null")) {
			Double imageIdDbl = Double.parseDouble(currentPlayer.getAvatarId());
			Long imageId = (long) imageIdDbl.doubleValue();
			
			String[] iconNames= gameImageNames;
			String imgFrom = currentPlayer.getAvatarType();
			if (null != imgFrom && "g".equalsIgnoreCase(imgFrom)) {					
				iconNames = gameImageNames; 
			}else {
				iconNames = socialImageNames;
			}
			
			bottomAvatarDummy.setBackgroundResource(R.drawable.image_white_border);
			
			if (imageId < iconNames.length) {				
				int resId = context.getResources().getIdentifier(iconNames[imageId.intValue()],"drawable", context.getPackageName());
				
				try {
					bottomAvatar.setImageResource(resId);
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}catch (Exception e) {
					e.printStackTrace();
				}
				
				bottomProgress.setVisibility(View.GONE);
			} else if (!"".equals(currentPlayer.getAvatarId())) {
				if (null != imgFrom && "s".equalsIgnoreCase(imgFrom)) {
	                
                    try{
                            URL img_value = new URL("https://graph.facebook.com/"+ currentPlayer.getAvatarId()+ "/picture?type=large&width=210&height=210");
                            bottomAvatar.setTag(""+ img_value);
                            bottomAvatar.setTag(bottomAvatar.getId(), bottomProgress);
                            // As in getView, this cast requires an Activity context.
                            imageLoader.load(""+img_value, (Activity) context, bottomAvatar, bottomProgress);
                    }catch (MalformedURLException e) {
                           bottomAvatar.setImageResource(R.drawable.profile_pic_default);
                           e.printStackTrace();                   
                   }

                    
				} else {
					try {
						bottomAvatar.setImageResource(R.drawable.profile_pic_default);
					} catch (OutOfMemoryError e) {
						bottomAvatar.setImageResource(R.drawable.profile_pic_default);
						e.printStackTrace();
					} catch (Exception e) {
						bottomAvatar.setImageResource(R.drawable.profile_pic_default);
						e.printStackTrace();
					}
				}
			} else {
				try {
					bottomAvatar.setImageResource(R.drawable.profile_pic_default);
				} catch (OutOfMemoryError e) {
					bottomAvatar.setImageResource(R.drawable.profile_pic_default);
					e.printStackTrace();
				} catch (Exception e) {
					bottomAvatar.setImageResource(R.drawable.profile_pic_default);
					e.printStackTrace();
				}
			}

		}

		int rank = currentPlayer.getRank();
		// A rank of 0 shows "-" with no image; 1 to 3 use medal images and larger ranks show the
		// number.
		if (rank == 0) {
			bottomRank.setText("-");
			bottomRankImage.setImageResource(0);
		} else if (rank == 1) {
			bottomRank.setText("");
			bottomRankImage.setImageResource(R.drawable.rank1);
		} else if (rank == 2) {
			bottomRank.setText("");
			bottomRankImage.setImageResource(R.drawable.rank2);
		} else if (rank == 3) {
			bottomRank.setText("");
			bottomRankImage.setImageResource(R.drawable.rank3);
		} else {
			bottomRankImage.setImageResource(0);
			bottomRank.setText("" + currentPlayer.getRank());
		}

		// Runs after selectedPosition is recomputed so the pinned row's visibility matches the new
		// list.
		updateBottomRow(selectedPosition);
	}
}
