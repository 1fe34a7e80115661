/*
 * Runs a reaction game in one activity: a random picture appears in one of 25 cells, and the
 * player must tap the one of four buttons whose index equals the picture's index modulo 4 before a
 * countdown ends. Start_Game places a picture and starts the countdown through startdowntimer.
 * onClick scores taps, and the timer's onFinish charges a life for an untouched picture and chains
 * the next one. Score, lives, speed and round live in shared fields, and flag_click marks whether
 * the current picture got a tap. Every 50 points a round ends and Greate_Game loads the next
 * picture set; losing all lives calls Stop_Game, which opens managed dialogs whose shared buttons
 * onClick tells apart by flag_dlg. Tapping img_buy loads a rewarded ad, with an interstitial as
 * fallback, and a shown ad grants a life up to five times per game.
 */
package ru.dorvivia.game_hurry_up;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import java.util.Random;

public class Main extends Activity implements View.OnClickListener

{

	/**
	 * Ad unit identifiers handed to setAdUnitId for the rewarded ad and for the fallback
	 * interstitial.
	 */
	private static final String AdUnitId = "YOUR_REWARDED_AD_UNIT_ID";
	private static final String AdUnitIdInterstitial = "YOUR_INTERSTITIAL_AD_UNIT_ID";


	InterstitialAd mInterstitialAd;
	RewardedAd mRewardedAd;
	/**
	 * One request built in onCreate and reused for every rewarded load and every fallback
	 * interstitial load.
	 */
	AdRequest adRequest;

	/**
	 * Passed to every Pref.getInstance call in this class.
	 */
	Context ctx;

	/**
	 * Fields for the most recently created dialog. All three dialogs inflate the same layout, so
	 * these button ids are shared, and flag_dlg tells onClick which dialog a tap came from.
	 */
	Button dialog_btn_next, dialog_btn_cansel;
	Button dialogback_btn_next, dialogback_btn_cansel;
	ImageView img_dialog;
	TextView tv_dialog_title, tv_dialog_text;

	TextView tv_dialogback_title, tv_dialogback_text;

	Button btn_again, bonus_btn_next, bonus_btn_cansel;

	Sound sound;
	/**
	 * Handles returned by sound.loadsound in onCreate and passed back to playSound.
	 */
	int m_fon1, m_bonus, m_right, m_wrong, m_win_round, m_otvet, m_check, m_klats, m_game_over, m_speed;

	Animation anim, anim1;

	LinearLayout lay_fon;

	/**
	 * The four answer buttons. Button i is the right one when the shown picture's index modulo 4
	 * equals i.
	 */
	ImageView[] mas_btn = new ImageView[4];
	CountDownTimer downtimer;

	TextView tv_life, tv_score, tv_speed, tv_round;

	ImageView imageView4, imageView5, imageView6, imageView7,
	imageView8, imageView9, imageView10, imageView11,
	imageView12, imageView13, imageView14, imageView15,
	imageView16, imageView17, imageView18, imageView19,
	imageView20, imageView21, imageView22, imageView23,
	imageView24, imageView25, imageView26, imageView27,
	imageView28, imageView29, imageView30, imageView31,
	imageView32;

	/**
	 * The 25 grid cells. At most one holds a picture, since every path that draws one clears all
	 * 25 first.
	 */
	ImageView[] mas_img = new ImageView[25];

	ImageView img_pause, img_play, img_door, img_share, img_rate, img_setting, img_other, img_ocenka, img_buy;

	/**
	 * Drawable ids for the current round, copied by Greate_Game from one of Pic's arrays;
	 * Start_Game picks from it by index.
	 */
	int[] mas_pic;
	Pic pic = new Pic();
	/**
	 * rnd_pic and Color hold the shown picture's index in mas_pic, rnd_pos holds its cell, and
	 * CL_Color holds the index of the tapped answer button.
	 */
	int rnd_pic, rnd_pos, Color, CL_Color;

	/**
	 * SCORE counts right answers across the whole game and drives the speed and round thresholds.
	 * MISTAKE counts wrong taps and timeouts.
	 */
	int SCORE = 0;
	int MISTAKE = 0;
	int LIFE = 10;

	/**
	 * flag_dlg records the dialog built last: 1 for round won, 2 for game over, 3 for save score.
	 * flag_click becomes 1 on any tap and returns to 0 when Start_Game draws a new picture.
	 */
	int flag_dlg, flag_click = 0;
	/**
	 * Each SPEED step cuts 100 ms from a picture's countdown. ROUND selects the picture set in
	 * Greate_Game.
	 */
	int SPEED = 1;
	int ROUND = 1;
	/**
	 * Lives still obtainable from ads in this game. Each shown ad spends one, and img_buy shows
	 * the count left.
	 */
	int add_heart = 5;


	/**
	 * Sets up both ads, the sound handles and the view references, then resets the counters and
	 * calls Greate_Game, which leaves the answer buttons disabled until the player taps play.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)

	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.main);

		// Rewarded ad
		mRewardedAd = new RewardedAd(this);
		mRewardedAd.setAdUnitId(AdUnitId);
		adRequest = new AdRequest.Builder().build();
		// The ad is shown as soon as it loads, and loading starts only from an img_buy tap.
		mRewardedAd.setRewardedAdEventListener(new RewardedAdEventListener() {

			@Override
			public void onAdLoaded() {
				mRewardedAd.show();
			}

			@Override
			public void onAdFailedToLoad(AdRequestError error) {
				// fall back to the interstitial ad
				mInterstitialAd.loadAd(adRequest);
			}

			// The life is granted when the ad appears, not in onRewarded, and only while add_heart
			// is positive. Example: with add_heart 5 and LIFE 3, one showing makes LIFE 4 and
			// add_heart 4, and img_buy switches to add_heart4.
			@Override
			public void onAdShown() {

				if(add_heart>0)
				{
					LIFE++;
					tv_life.setText(""+LIFE);
					add_heart--;
					if(add_heart==5){img_buy.setImageResource(R.drawable.add_heart5);}
					if(add_heart==4){img_buy.setImageResource(R.drawable.add_heart4);}
					if(add_heart==3){img_buy.setImageResource(R.drawable.add_heart3);}
					if(add_heart==2){img_buy.setImageResource(R.drawable.add_heart2);}
					if(add_heart==1){img_buy.setImageResource(R.drawable.add_heart1);}
					if(add_heart==0){img_buy.setImageResource(R.drawable.add_heart0);}
				}

			}

			@Override
			public void onAdDismissed() {}

			@Override
			public void onRewarded(final Reward reward) {}

			@Override
			public void onLeftApplication() {}

			@Override
			public void onReturnedToApplication() {}

			@Override
			public void onAdClicked() {}

			@Override
			public void onImpression(ImpressionData impressionData) {}

		});

		// Interstitial ad
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(AdUnitIdInterstitial);

		// Loaded only when the rewarded ad fails to load. It shows as soon as it loads and grants
		// a life under the same add_heart rule as the rewarded ad.
		mInterstitialAd.setInterstitialAdEventListener(new InterstitialAdEventListener() {
			@Override
			public void onAdLoaded() {
				// Вызывается при получении рекламного предложения. Теперь можно показать объявление.
				mInterstitialAd.show();


			}
			@Override
			public void onAdFailedToLoad(AdRequestError error) {}
			@Override
			public void onAdShown() {
				// Вызывается, когда над приложением показывается рекламный баннер.
				if(add_heart>0)
				{
					LIFE++;
					tv_life.setText(""+LIFE);
					add_heart--;
					if(add_heart==5){img_buy.setImageResource(R.drawable.add_heart5);}
					if(add_heart==4){img_buy.setImageResource(R.drawable.add_heart4);}
					if(add_heart==3){img_buy.setImageResource(R.drawable.add_heart3);}
					if(add_heart==2){img_buy.setImageResource(R.drawable.add_heart2);}
					if(add_heart==1){img_buy.setImageResource(R.drawable.add_heart1);}
					if(add_heart==0){img_buy.setImageResource(R.drawable.add_heart0);}
				}

			}

			@Override
			public void onAdDismissed() {}
			@Override
			public void onAdClicked() {}
			@Override
			public void onLeftApplication() {}
			@Override
			public void onReturnedToApplication() {}
			@Override
			public void onImpression(ImpressionData impressionData) {}
		});


		anim = AnimationUtils.loadAnimation(this, R.anim.mycombo);

		// Must exist before play begins, since onClick, onFinish and Stop_Game all play through
		// it.
		sound = new Sound(Main.this, 7);

		m_bonus = sound.loadsound("bonus.mp3");
		m_right = sound.loadsound("right1.mp3");
		m_wrong = sound.loadsound("wrong1.mp3");
		m_win_round = sound.loadsound("win_round.mp3");
		m_otvet = sound.loadsound("otvet.mp3");
		m_check = sound.loadsound("check.mp3");
		m_klats = sound.loadsound("klats.mp3");
		m_game_over = sound.loadsound("game_over.mp3");
		m_speed = sound.loadsound("speed.mp3");

		lay_fon=findViewById(R.id.lay_fon);

		tv_life=findViewById(R.id.tv_life);
		tv_score=findViewById(R.id.tv_score);
		tv_speed=findViewById(R.id.tv_speed);
		tv_round=findViewById(R.id.tv_round);

		img_pause=findViewById(R.id.img_pause);
		img_pause.setOnClickListener(this);

		img_play=findViewById(R.id.img_play);
		img_play.setOnClickListener(this);

		img_buy=findViewById(R.id.img_buy);
		img_buy.setOnClickListener(this);

		img_door=findViewById(R.id.img_door);
		img_door.setOnClickListener(this);

		img_share=findViewById(R.id.img_share);
		img_share.setOnClickListener(this);

		img_rate=findViewById(R.id.img_rate);
		img_rate.setOnClickListener(this);

		img_setting=findViewById(R.id.img_setting);
		img_setting.setOnClickListener(this);

		img_other=findViewById(R.id.img_other);
		img_other.setOnClickListener(this);

		img_ocenka=findViewById(R.id.img_ocenka);
		img_ocenka.setOnClickListener(this);


		// Fills the 25 grid cells from consecutive view ids. Start_Game indexes them from 0 to 24
		// at random.
		mas_img[0]=findViewById(R.id.imageView4);
		mas_img[1]=findViewById(R.id.imageView5);
		mas_img[2]=findViewById(R.id.imageView6);
		mas_img[3]=findViewById(R.id.imageView7);
		mas_img[4]=findViewById(R.id.imageView8);

		mas_img[5]=findViewById(R.id.imageView9);
		mas_img[6]=findViewById(R.id.imageView10);
		mas_img[7]=findViewById(R.id.imageView11);
		mas_img[8]=findViewById(R.id.imageView12);
		mas_img[9]=findViewById(R.id.imageView13);

		mas_img[10]=findViewById(R.id.imageView14);
		mas_img[11]=findViewById(R.id.imageView15);
		mas_img[12]=findViewById(R.id.imageView16);
		mas_img[13]=findViewById(R.id.imageView17);
		mas_img[14]=findViewById(R.id.imageView18);

		mas_img[15]=findViewById(R.id.imageView19);
		mas_img[16]=findViewById(R.id.imageView20);
		mas_img[17]=findViewById(R.id.imageView21);
		mas_img[18]=findViewById(R.id.imageView22);
		mas_img[19]=findViewById(R.id.imageView23);

		mas_img[20]=findViewById(R.id.imageView24);
		mas_img[21]=findViewById(R.id.imageView25);
		mas_img[22]=findViewById(R.id.imageView26);
		mas_img[23]=findViewById(R.id.imageView27);
		mas_img[24]=findViewById(R.id.imageView28);


		// Resets the counters before the first round, so Greate_Game reads ROUND 1 and loads the
		// first picture set.
		SPEED=1;
		ROUND=1;
		SCORE=0;
		LIFE=10;
		MISTAKE=0;

		Greate_Game();
	}

	/**
	 * Stops the countdown and disables answering whenever the activity leaves the foreground,
	 * including when Settings or another screen opens. The play/pause enabled state is set in
	 * onResume, so the player continues by tapping play, which draws a fresh picture rather than
	 * resuming the old one.
	 */
	@Override
	protected void onPause()

	{
		super.onPause();

		if(downtimer!=null){
			downtimer.cancel();
		}

		img_play.setImageResource(R.drawable.play);
		img_pause.setImageResource(R.drawable.pause_);

		for(int i=0; i<4; i++)
		{
			mas_btn[i].setEnabled(false);
		}
	}

	/**
	 * Leaves only play tappable after any return. This also runs right after onCreate on first
	 * launch.
	 */
	@Override
	protected void onResume()

	{
		super.onResume();

		img_pause.setEnabled(false);
		img_play.setEnabled(true);
	}

	/**
	 * Calls Del_Sound and clears the sound and animation references when the activity is
	 * destroyed.
	 */
	@Override
	protected void onDestroy()

	{
		super.onDestroy();

		sound.Del_Sound();
		sound=null;
		anim=null;

	}

	/**
	 * Copies the picture set for the current ROUND into mas_pic, with each of rounds 1 to 15
	 * mapped to one Pic array, then binds the four answer buttons and disables them. When ROUND is
	 * above 15 no branch matches, so mas_pic keeps the previous round's set. Callers that continue
	 * play must enable the answer buttons after this call.
	 */
	private void Greate_Game()

	{
		if(ROUND==1)
		{
			// Each element is copied into a fresh int array, and the (Integer) cast unboxes it.
			mas_pic=new int[pic.pic_a.length];

			for(int i=0; i<mas_pic.length; i++)
			{
				mas_pic[i]=(Integer) pic.pic_a[i];
			}
		}
		else if(ROUND==2)
		{
			mas_pic=new int[pic.pic_c.length];

			for(int i=0; i<mas_pic.length; i++)
			{
				mas_pic[i]=(Integer) pic.pic_c[i];
			}
		}
		else if(ROUND==3)
		{
			mas_pic=new int[pic.pic_d.length];

			for(int i=0; i<mas_pic.length; i++)
			{
				mas_pic[i]=(Integer) pic.pic_d[i];
			}
		}
		else if(ROUND==4)
		{
			mas_pic=new int[pic.pic_ac.length];

			for(int i=0; i<mas_pic.length; i++)
			{
				mas_pic[i]=(Integer) pic.pic_ac[i];
			}
		}
		else if(ROUND==5)
		{
			mas_pic=new int[pic.pic_ad.length];

			for(int i=0; i<mas_pic.length; i++)
			{
				mas_pic[i]=(Integer) pic.pic_ad[i];
			}
		}
		else if(ROUND==6)
		{
			mas_pic=new int[pic.pic_cd.length];

			for(int i=0; i<mas_pic.length; i++)
			{
				mas_pic[i]=(Integer) pic.pic_cd[i];
			}
		}
		else if(ROUND==7)
		{
			mas_pic=new int[pic.pic_acd.length];

			for(int i=0; i<mas_pic.length; i++)
			{
				mas_pic[i]=(Integer) pic.pic_acd[i];
			}
		}
		else if(ROUND==8)
		{
			mas_pic=new int[pic.pic_e.length];

			for(int i=0; i<mas_pic.length; i++)
			{
				mas_pic[i]=(Integer) pic.pic_e[i];
			}
		}
		else if(ROUND==9)
		{
			mas_pic=new int[pic.pic_f.length];

			for(int i=0; i<mas_pic.length; i++)
			{
				mas_pic[i]=(Integer) pic.pic_f[i];
			}
		}
		else if(ROUND==10)
		{
			mas_pic=new int[pic.pic_ef.length];

			for(int i=0; i<mas_pic.length; i++)
			{
				mas_pic[i]=(Integer) pic.pic_ef[i];
			}
		}
		else if(ROUND==11)
		{
			mas_pic=new int[pic.pic_h.length];

			for(int i=0; i<mas_pic.length; i++)
			{
				mas_pic[i]=(Integer) pic.pic_h[i];
			}
		}
		else if(ROUND==12)
		{
			mas_pic=new int[pic.pic_i.length];

			for(int i=0; i<mas_pic.length; i++)
			{
				mas_pic[i]=(Integer) pic.pic_i[i];
			}
		}
		else if(ROUND==13)
		{
			mas_pic=new int[pic.pic_j.length];

			for(int i=0; i<mas_pic.length; i++)
			{
				mas_pic[i]=(Integer) pic.pic_j[i];
			}
		}
		else if(ROUND==14)
		{
			mas_pic=new int[pic.pic_hij.length];

			for(int i=0; i<mas_pic.length; i++)
			{
				mas_pic[i]=(Integer) pic.pic_hij[i];
			}
		}
		else if(ROUND==15)
		{
			mas_pic=new int[pic.pic_b.length];

			for(int i=0; i<mas_pic.length; i++)
			{
				mas_pic[i]=(Integer) pic.pic_b[i];
			}
		}


		// onCreate calls this method, so mas_btn is filled before onPause or onClick touch it.
		mas_btn[0]=findViewById(R.id.imageView29);
		mas_btn[1]=findViewById(R.id.imageView30);
		mas_btn[2]=findViewById(R.id.imageView31);
		mas_btn[3]=findViewById(R.id.imageView32);

		for(int i=0; i<4; i++)
		{
			mas_btn[i].setOnClickListener(this);
			mas_btn[i].setEnabled(false);
		}

		// Only play is tappable afterwards, so a round waits for the player unless the caller
		// enables pause itself.
		img_pause.setEnabled(false);
		img_play.setEnabled(true);


	}



	/**
	 * Dispatches clicks from the activity and its dialogs by view id. The checks are separate ifs,
	 * but every id tested differs, so one branch runs per click.
	 */
	@Override
	public void onClick(View v)
	{
		if(v.getId()==R.id.img_door)
		{
			sound.playSound(m_klats, Pref.getInstance(ctx).getVOLUME());
			finish();
		}
		if(v.getId()==R.id.img_setting)
		{
			sound.playSound(m_klats, Pref.getInstance(ctx).getVOLUME());
			// The countdown is cancelled and the images reset here. The answer buttons are
			// disabled by onPause once Settings covers this activity.
			startActivity(new Intent(this, Settings.class));
			if(downtimer!=null){
				downtimer.cancel();
			}
			img_play.setImageResource(R.drawable.play);
			img_pause.setImageResource(R.drawable.pause_);
		}
		if(v.getId()==R.id.img_share)
		{
			sound.playSound(m_klats, Pref.getInstance(ctx).getVOLUME());
			Share_Link();
		}
		if(v.getId()==R.id.img_ocenka)
		{
			sound.playSound(m_klats, Pref.getInstance(ctx).getVOLUME());
			// If no app handles the store intent, startActivity throws and the error toast is
			// shown instead.
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=ru.dorvivia.game_hurry_up"));
				startActivity(intent);
			} catch (Exception e) {
				CustomToast.makeText(getApplicationContext(), "Упс-с. Похоже Вы не можете оценить приложение", Toast.LENGTH_SHORT, "error").show();
			}
		}
		if(v.getId()==R.id.img_rate)
		{
			sound.playSound(m_klats, Pref.getInstance(ctx).getVOLUME());
			Intent intent = new Intent(Main.this, Rating.class);
			// The rating screen is not started directly but handed to Check_Connect with 1;
			// SAVE_RATING passes 2.
			new Check_Connect(Main.this, intent, 1);
		}
		if(v.getId()==R.id.img_other)
		{
			sound.playSound(m_klats, Pref.getInstance(ctx).getVOLUME());
			startActivity(new Intent(this, Other_Soft.class));
		}
		// Pause stops the countdown and disables answering. The picture stays in its cell until
		// play calls Start_Game, which clears the grid.
		if(v.getId()==R.id.img_pause)
		{
			sound.playSound(m_check, Pref.getInstance(ctx).getVOLUME());
			if(downtimer!=null){
				downtimer.cancel();
			}
			img_pause.setEnabled(false);
			img_play.setEnabled(true);


			img_pause.setImageResource(R.drawable.pause_);
			img_play.setImageResource(R.drawable.play);

			for(int i=0; i<4; i++)
			{
				mas_btn[i].setEnabled(false);
			}
		}
		// Play starts a fresh picture only while lives remain. With no lives left it opens the
		// game-over dialog instead.
		if(v.getId()==R.id.img_play)
		{
			sound.playSound(m_check, Pref.getInstance(ctx).getVOLUME());
			if(LIFE>0)
			{

				img_pause.setEnabled(true);
				img_play.setEnabled(false);

				img_pause.setImageResource(R.drawable.pause);
				img_play.setImageResource(R.drawable.play_);

				for(int i=0; i<4; i++)
				{
					mas_btn[i].setEnabled(true);
				}
				Start_Game();
			}
			else
			{
				showDialog(2);
			}
		}
		if(v.getId()==R.id.imageView29||
				v.getId()==R.id.imageView30||
				v.getId()==R.id.imageView31||
				v.getId()==R.id.imageView32)
		{
			boolean new_level=false;

			// The buttons from imageView29 to imageView32 map to indices 0 to 3.
			if(v.getId()==R.id.imageView29){CL_Color=0;}
			if(v.getId()==R.id.imageView30){CL_Color=1;}
			if(v.getId()==R.id.imageView31){CL_Color=2;}
			if(v.getId()==R.id.imageView32){CL_Color=3;}

			// onFinish applies the timeout penalty only while flag_click is still 0; a right answer
			// starts the next picture, which sets it back to 0.
			flag_click=1;

			// the picture index modulo 4 tells which button matches it
			if(Color%4==CL_Color)
			{
				// Example: picture index 6 in mas_pic is answered by index 6 % 4 = 2, the third
				// button.
				SCORE++;
				sound.playSound(m_right, Pref.getInstance(ctx).getVOLUME());



				// Every 15th point raises SPEED. At SCORE 150 both this check and the 50 check
				// fire, and the round rule below overwrites SPEED.
				if(SCORE%15==0)
				{
					SPEED++;
					tv_speed.setText(""+SPEED);
					sound.playSound(m_speed, Pref.getInstance(ctx).getVOLUME());
					tv_speed.startAnimation(anim);
				}


				// Every 50th point ends the round. SPEED becomes ROUND+1, so finishing round 2 at
				// SCORE 100 gives SPEED 3 and an 1800 ms countdown. A life is added, and dialog 1
				// asks whether to go on; no picture is drawn until its buttons are used.
				if(SCORE%50==0)
				{
					sound.playSound(m_win_round, Pref.getInstance(ctx).getVOLUME());
					new_level=true;

					SPEED=ROUND+1;
					tv_speed.setText(""+SPEED);

					LIFE++;
					tv_life.setText(""+LIFE);


					tv_speed.startAnimation(anim);
					tv_life.startAnimation(anim);

					if(downtimer!=null){
						downtimer.cancel();
					}

					showDialog(1);
				}

				// A right tap ends the picture early. Cancelling the countdown keeps its onFinish
				// from running, the grid is cleared, and the next picture starts at once unless a
				// round just ended.
				if(downtimer!=null){
					downtimer.cancel();
					for(int i=0; i<25; i++)
					{
						mas_img[i].setImageResource(0);
					}

					if(new_level==false){
						Start_Game();
					}

				}



			}
			else
			{
				// A wrong tap costs a life but leaves the countdown running. Since flag_click is
				// already 1, the later timeout moves on without a second penalty, though each
				// further tap on the same picture costs another life.
				sound.playSound(m_wrong, Pref.getInstance(ctx).getVOLUME());
				MISTAKE++;
				LIFE--;
			}


			tv_score.setText(""+SCORE);
			tv_life.setText(""+LIFE);

			// Reaching zero lives by a tap ends the game at once instead of waiting for the
			// countdown.
			if(LIFE==0)
			{
				if(downtimer!=null){
					downtimer.cancel();
				}
				Stop_Game();
			}
		}
		if(v.getId()==R.id.dialog_btn_cansel)
		{
			// Declining dialog 1 ends the game.
			if(flag_dlg==1)
			{
				removeDialog(1);

				if(downtimer!=null){
					downtimer.cancel();
				}
				Stop_Game();
			}
			else if(flag_dlg==2)
			{
				// Declining dialog 2 closes it and, for SCORE 10 or more, offers the save dialog
				// again.
				removeDialog(2);
				if(SCORE>=10)
				{
					showDialog(3);
				}
			}
			else if(flag_dlg==3)
			{
				// flag_dlg goes back to 2 because Stop_Game opens dialog 2 first, and it stays
				// open beneath dialog 3.
				removeDialog(3);
				flag_dlg=2;
			}

		}
		if(v.getId()==R.id.dialog_btn_next)
		{
			if(flag_dlg==1)
			{
				// ROUND is incremented before Greate_Game so the next set loads. Greate_Game
				// disables the answer buttons, so they are enabled only after it and Start_Game
				// have run.
				ROUND++;
				tv_round.setText(""+ROUND);
				tv_round.startAnimation(anim);

				removeDialog(1);

				Greate_Game();
				Start_Game();

				for(int i=0; i<4; i++)
				{
					mas_btn[i].setEnabled(true);
				}

				img_pause.setEnabled(true);
			}
			if(flag_dlg==2)
			{
				// Restart resets every counter, including add_heart and its image, then starts
				// round 1 with answering and pause enabled.
				removeDialog(2);
				SPEED=1;
				tv_speed.setText(""+SPEED);
				ROUND=1;
				tv_round.setText(""+ROUND);
				SCORE=0;
				tv_score.setText(""+SCORE);
				LIFE=10;
				tv_life.setText(""+LIFE);
				add_heart=5;
				img_buy.setImageResource(R.drawable.add_heart5);

				MISTAKE=0;

				Greate_Game();
				Start_Game();

				for(int i=0; i<4; i++)
				{
					mas_btn[i].setEnabled(true);
				}

				img_play.setImageResource(R.drawable.play_);
				img_pause.setImageResource(R.drawable.pause);

				img_pause.setEnabled(true);
			}
			if(flag_dlg==3)
			{
				// Returns flag_dlg to 2 for the dialog beneath, then sends the score through
				// SAVE_RATING.
				removeDialog(3);
				flag_dlg=2;
				SAVE_RATING();
			}
		}


		if(v.getId()==R.id.img_buy)
		{
			// Only starts loading; the listeners set up in onCreate show the ad and grant the
			// life.
			mRewardedAd.loadAd(adRequest);
		}

	}





	/**
	 * Clears the grid, marks the new picture unanswered, places a random picture from mas_pic in a
	 * random cell and starts its countdown. Color keeps the picture index so onClick can compare
	 * Color % 4 with the tapped button. mas_pic must be filled and non-empty, or nextInt throws.
	 */
	private void Start_Game()

	{
		for(int i=0; i<25; i++)
		{
			mas_img[i].setImageResource(0);
		}

		flag_click=0;
		rnd_pos = new Random().nextInt(mas_img.length);	// случ. позиция для вывода картинки
		rnd_pic = new Random().nextInt(mas_pic.length);	// случ. картинка
		Color = rnd_pic;
		mas_img[rnd_pos].setImageResource(mas_pic[rnd_pic]);

		startdowntimer();
	}

	/**
	 * Runs one countdown per picture. Any previous countdown is cancelled first, so only one
	 * onFinish can fire.
	 */
	public  void startdowntimer()
	{
		if(downtimer!=null){
			downtimer.cancel();
		}

		// The countdown lasts 2100 - 100*SPEED ms: SPEED 1 gives 2000 ms, SPEED 5 gives 1600 ms.
		// The 1000 ms tick only feeds the empty onTick.
		downtimer = new CountDownTimer(2100-(100*SPEED), 1000)
		{
			public void onTick(long millisUntilFinished)
			{


			}
			// Fires when no right tap came in time. With no tap at all it costs a life; after a
			// wrong tap flag_click is 1 and nothing more is taken. It then ends the game at zero
			// lives or chains the next picture.
			public void onFinish()
			{

				for(int i=0; i<25; i++)
				{
					mas_img[i].setImageResource(0);

				}

				if(flag_click==0)
				{
					sound.playSound(m_wrong, Pref.getInstance(ctx).getVOLUME());
					MISTAKE++;
					LIFE--;

					tv_life.setText(""+LIFE);
				}

				if(LIFE<=0)
				{
					if(downtimer!=null){
						downtimer.cancel();
					}
					Stop_Game();
				}
				else
				{
					Start_Game();
				}
			}
		}.start();
	}

	/**
	 * Plays the game-over sound, locks answering and leaves only play tappable. It then opens
	 * dialog 2 and, for SCORE 10 or more, dialog 3 over it. Since onCreateDialog sets flag_dlg,
	 * building dialog 3 last makes its buttons the ones onClick expects first.
	 */
	private void Stop_Game()

	{
		sound.playSound(m_game_over, Pref.getInstance(ctx).getVOLUME());

		for(int i=0; i<4; i++)
		{
			mas_btn[i].setEnabled(false);
		}

		img_pause.setEnabled(false);
		img_play.setEnabled(true);


		img_pause.setImageResource(R.drawable.pause);
		img_play.setImageResource(R.drawable.play);

		showDialog(2);
		if(SCORE>=10)
		{
			showDialog(3);
		}
	}

	/**
	 * Builds the three managed dialogs from one layout, rebinding the shared fields and recording
	 * the id in flag_dlg. It runs only when showDialog finds no cached dialog, which is why
	 * onClick calls removeDialog: the next showDialog rebuilds the dialog with current ROUND and
	 * SCORE. None of the three can be cancelled, so only their two buttons close them.
	 */
	@Override
	protected Dialog onCreateDialog(int id)

	{
		if (id == 1)
		{
			flag_dlg=1;

			LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);

			View view = inflater.inflate(R.layout.dialog_custom_msg, null);

			img_dialog = view.findViewById(R.id.img_dialog);
			img_dialog.setImageResource(R.drawable.smail_1);

			dialog_btn_cansel  = view.findViewById(R.id.dialog_btn_cansel);
			dialog_btn_cansel.setOnClickListener(this);
			dialog_btn_cansel.setText("Нет");

			dialog_btn_next  = view.findViewById(R.id.dialog_btn_next);
			dialog_btn_next.setOnClickListener(this);
			dialog_btn_next.setText("Да");

			tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
			tv_dialog_title.setText("Вы просто Умничка!");

			tv_dialog_text = view.findViewById(R.id.tv_dialog_text);
			// ROUND is read before the round-won button increments it, so the text names the round
			// just finished.
			tv_dialog_text.setText("Вы успешно прошли "+ROUND+" уровень и получили +1 жизнь!\nЖелаете приступить к следующему?");

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(view);
			builder.setCancelable(false);
			return builder.create();
		}
		if (id == 2)
		{
			flag_dlg=2;

			LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);

			View view = inflater.inflate(R.layout.dialog_custom_msg, null);

			img_dialog = view.findViewById(R.id.img_dialog);
			img_dialog.setImageResource(R.drawable.smail_2);

			dialog_btn_cansel  = view.findViewById(R.id.dialog_btn_cansel);
			dialog_btn_cansel.setOnClickListener(this);
			dialog_btn_cansel.setText("Потом");

			dialog_btn_next  = view.findViewById(R.id.dialog_btn_next);
			dialog_btn_next.setOnClickListener(this);
			dialog_btn_next.setText("Повторим");

			tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
			// A stored player name is put in front of the title.
			if(!Pref.getInstance(ctx).getNAME().isEmpty())
			{
				tv_dialog_title.setText(Pref.getInstance(ctx).getNAME()+"!\nМне о-очень жаль!");
			}
			else
			{
				tv_dialog_title.setText("Мне о-очень жаль!");
			}

			tv_dialog_text = view.findViewById(R.id.tv_dialog_text);
			tv_dialog_text.setText("Вы не справились с этим заданием. Давай попробуем еще.\n\nПовторим?");

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(view);
			builder.setCancelable(false);
			return builder.create();
		}
		if (id == 3)
		{
			flag_dlg=3;

			LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);

			View view = inflater.inflate(R.layout.dialog_custom_msg, null);

			img_dialog = view.findViewById(R.id.img_dialog);
			img_dialog.setImageResource(R.drawable.smail_3);

			dialog_btn_cansel  = view.findViewById(R.id.dialog_btn_cansel);
			dialog_btn_cansel.setOnClickListener(this);
			dialog_btn_cansel.setText("Нет");

			dialog_btn_next  = view.findViewById(R.id.dialog_btn_next);
			dialog_btn_next.setOnClickListener(this);
			dialog_btn_next.setText("Сохранить");

			tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
			// Title tier by SCORE: 600 or more, 500, 300, 100, else the lowest. For example, SCORE
			// 320 takes the 300 tier. Every tier except the top one carries the name prefix.
			if(!Pref.getInstance(ctx).getNAME().isEmpty())
			{
				if(SCORE>=600)
				{
					tv_dialog_title.setText("Супер!");
				}
				else
				if(SCORE>=500)
				{
					tv_dialog_title.setText(Pref.getInstance(ctx).getNAME()+"! Отлично!");
				}
				else
				if(SCORE>=300)
				{
					tv_dialog_title.setText(Pref.getInstance(ctx).getNAME()+"! Очень Хорошо!");
				}
				else
				if(SCORE>=100)
				{
					tv_dialog_title.setText(Pref.getInstance(ctx).getNAME()+"! Очень Неплохо!");
				}
				else
				{
					tv_dialog_title.setText(Pref.getInstance(ctx).getNAME()+"! Неплохо!");
				}

			}
			else
			{
				if(SCORE>=600)
				{
					tv_dialog_title.setText("Супер!");
				}
				else
				if(SCORE>=500)
				{
					tv_dialog_title.setText("Отлично!");
				}
				else
				if(SCORE>=300)
				{
					tv_dialog_title.setText("Очень Хорошо!");
				}
				else
				if(SCORE>=100)
				{
					tv_dialog_title.setText("Очень Неплохо!");
				}
				else
				{
					tv_dialog_title.setText("Неплохо!");
				}
			}

			tv_dialog_text = view.findViewById(R.id.tv_dialog_text);
			tv_dialog_text.setText("Сейчас самое время сохранить свой результат. Пусть знают, кто здесь крут!\n\nСохраним?");

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(view);
			builder.setCancelable(false);
			return builder.create();
		}

		return super.onCreateDialog(id);

	}




	/**
	 * Sends a plain-text message through the system chooser, and shows a warning toast if
	 * startActivity throws ActivityNotFoundException.
	 */
	private void Share_Link()
	{
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "Добрый день!\nМне понравилась эта игра \"4 Кнопки\":\nhttps://play.google.com/store/apps/details?id=ru.dorvivia.game_hurry_up");
		try {
			startActivity(Intent.createChooser(shareIntent, "Поделиться ссылкой"));
		} catch (ActivityNotFoundException ex) {
			CustomToast.makeText(getApplicationContext(), "Упс-с. Похоже Вы не можете поделиться ссылкой", Toast.LENGTH_SHORT, "warning").show();
		}

	}

	/**
	 * Packs the player's name, SCORE and a date from Pref into the rating intent, then hands it to
	 * Check_Connect with 2. An empty stored name is replaced by the fixed default text.
	 */
	private void SAVE_RATING()
	{

		String NAME="Без имени";

		if (!Pref.getInstance(ctx).getNAME().isEmpty()) {
			NAME = Pref.getInstance(ctx).getNAME();
		}

		Intent intent = new Intent(Main.this, Rating.class);

		intent.putExtra("name", NAME);
		intent.putExtra("score", SCORE);
		intent.putExtra("date_rec", Pref.getInstance(ctx).getDate());

		new Check_Connect(this, intent, 2);

	}


	void complain(String message) {
		alert(message);
	}

	/**
	 * Shows a plain message box. Its OK button has no listener, so tapping it just closes the box.
	 */
	void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		bld.create().show();
	}

	void saveData() {
	}

}
