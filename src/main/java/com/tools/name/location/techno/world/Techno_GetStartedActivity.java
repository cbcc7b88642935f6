/*
 * Start screen that shows ads and a grid of other apps fetched from a server. onCreate builds
 * appsUrl from ServerConfig parts and starts LoadAppsTask when a network is connected. That task's
 * background thread posts the package name, parses the JSON reply into appList, picks up to three
 * distinct random entries into featuredApps, and sends message 0 (or 99 on an exception) to
 * handler. The static helpers let outside listener and handler classes call into the activity.
 * showApps inflates the link layout and binds the list through BottomAppAdapter, which loads icons
 * with Glide.
 */
package com.tools.name.location.techno.world;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.i.a.m;

import com.google.android.gms.ads.AdView;

import com.bumptech.glide.Glide;
import d.e.b.a.a.d_2;
import d.e.b.a.a.h_2;
import app.tools.location.world.ui.helpers.AppInfo;
import app.tools.location.world.ui.helpers.AppsHandler;
import app.tools.location.world.ui.helpers.RateClickListener;
import app.tools.location.world.ui.helpers.InterstitialAdListener;
import app.tools.location.world.ui.helpers.AdTextClickListener;
import app.tools.location.world.ui.helpers.AppItemClickListener;
import app.tools.location.world.ui.helpers.ServerConfig;
import app.tools.location.world.ui.helpers.StartClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class Techno_GetStartedActivity extends m 
{
    /**
     * Filled by loadAppList on the background thread and read there for the random picks; entries
     * are appended and never cleared.
     */
    public ArrayList<AppInfo> appList = new ArrayList<>();
    public ArrayList<AppInfo> featuredApps = new ArrayList<>();
    public String appsUrl, responseBody;
    public Context context;
    public h_2 interstitialAd;
    /**
     * Indices already chosen, so no entry is featured twice.
     */
    public ArrayList<Integer> randomIndices;
    /**
     * Reassigned on every getView call; it only holds the holder of the row being bound.
     */
    public ViewHolder viewHolder;
    public RelativeLayout linkLayout, startLayout;
    public AdView bannerAd;
    public ImageView rateButton;
    public Handler handler = new AppsHandler(this);
    public String ownPackage;

    /**
     * Forwards to showApps; as a static entry point it takes the activity explicitly.
     */
    public static void displayApps(Techno_GetStartedActivity activity, ArrayList list){
        activity.showApps(list);
    }
    /**
     * Calls interstitialAd.a.c() only when interstitialAd.a() is true, otherwise does nothing.
     */
    public static void showInterstitialIfReady(Techno_GetStartedActivity activity){
        if (activity.interstitialAd.a()) {
            activity.interstitialAd.a.c();
        }
    }

    /**
     * Runs loadAppList on the caller's thread; LoadAppsTask calls it from doInBackground, keeping
     * the network work off the UI thread.
     */
    public static void startLoadingApps(Techno_GetStartedActivity activity){
        activity.loadAppList();
    }

    public static Handler getHandler(Techno_GetStartedActivity activity){
        return activity.handler;
    }

    /**
     * Loads the banner, then builds the interstitial with its unit string and listener and issues
     * its first request; showInterstitialIfReady and reloadInterstitialAd rely on interstitialAd
     * being set here.
     */
    public final void initBannerAd(){
        bannerAd = (AdView) findViewById(R.id.google_ad_banner);
        final d_2 adRequest = new d_2.a_2().a();
        bannerAd.a(adRequest);
        interstitialAd = new h_2(Techno_GetStartedActivity.this);
        interstitialAd.a(getString(R.string.Intrestial));
        interstitialAd.a(new InterstitialAdListener(this));
        final d_2 adRequest1 = new d_2.a_2().a();
        interstitialAd.a.a(adRequest1.a);
    }
    
    public final void loadAppList() {

        // Posts one form field, packagename, holding this app's package name. An encoding failure
        // returns with appList unchanged; a failure in execute is swallowed, leaving responseBody
        // at its earlier value, which is null on the first run.
        org.apache.http.client.HttpClient httpclient = new DefaultHttpClient();
        org.apache.http.client.methods.HttpPost httppost = new org.apache.http.client.methods.HttpPost(appsUrl);
        try {
            final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", context.getPackageName()));
            httppost.setEntity(new org.apache.http.client.entity.UrlEncodedFormEntity(nameValuePairs));
        } catch (IOException e) {
            return;
        }
        try {
            org.apache.http.HttpResponse response = httpclient.execute(httppost);
            responseBody = org.apache.http.util.EntityUtils.toString(response.getEntity());
        }
        catch (Exception e) {
        }
        // Shut down whether or not execute succeeded.
        httpclient.getConnectionManager().shutdown();

        try {
            Log.i("Response : ",responseBody);
            // Expects {"data":[{"AppName":...,"PkgName":...,"AppIcon":...}, ...]}. Each entry
            // whose untrimmed PkgName differs from this app's trimmed package name is appended,
            // and AppInfo.setAppList gets the whole list after each add. A JSONException ends
            // parsing but keeps the entries added so far.
            final JSONObject jsonResponse = new JSONObject(responseBody);
            final JSONArray jsonMainNode = jsonResponse.getJSONArray("data");
            for (int i = 0; i < jsonMainNode.length(); i++)
            {
                final JSONObject jsonChildNode =jsonMainNode.getJSONObject(i);
                final String name = jsonChildNode.getString("AppName");
                final String pkgName = jsonChildNode.getString("PkgName");
                final String iconUrl = jsonChildNode.getString("AppIcon");
                AppInfo appInfo;
                ownPackage=getApplicationContext().getPackageName().trim();
                if(!pkgName.equals(ownPackage)) {
                    appInfo = new AppInfo();
                    appInfo.name = name;
                    appInfo.packageName = pkgName;
                    appInfo.iconUrl = iconUrl;
                    appList.add(appInfo);
                    AppInfo.setAppList(appList);
                }
            }
        } catch (JSONException e) {}
    }

    /**
     * True only when active network info exists and reports connected-or-connecting, available and
     * connected; the && chain stops before the later calls when the info is null.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        isAvailable = isAvailable && (connectivityManager.getActiveNetworkInfo().isAvailable());
        isAvailable = isAvailable && (connectivityManager.getActiveNetworkInfo().isConnected());
        return isAvailable;
    }

    /**
     * Sends a new request through the interstitial object built in initBannerAd.
     */
    public void reloadInterstitialAd() {
        final d_2 adRequest1 = new d_2.a_2().a();
        interstitialAd.a.a(adRequest1.a);
    }


    @Override
    public void onBackPressed (){
        // Back always opens Activity_Exit and closes this screen, without calling super.
        startActivity(new Intent(getApplicationContext(),Activity_Exit.class));
        finish();
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(android.os.Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.techno_getstarted_activity);

        // Parts are joined as host.domainSuffix/rootPath/subPath/endpoint; loadAppList posts to
        // this string.
        appsUrl=ServerConfig.host+"."+ServerConfig.domainSuffix+"/"+ServerConfig.rootPath+"/"+ServerConfig.subPath+"/"+ServerConfig.endpoint;

        // Any exception during view lookup or ad setup is swallowed.
        try {
            linkLayout = (RelativeLayout) findViewById(R.id.link_layout);
            startLayout = (RelativeLayout) findViewById(R.id.start_lay);
            rateButton = (ImageView) findViewById(R.id.rate);
            initBannerAd();
        } catch (Exception e) {

        }

        startLayout.setOnClickListener(new StartClickListener(this));

        rateButton.setOnClickListener(new RateClickListener(this));

        // context must be set before LoadAppsTask starts, because loadAppList and showApps read
        // it.
        context = this;
        if (isNetworkAvailable()) {
            new LoadAppsTask().execute();
        } else {
            // With no connection the link area is hidden and no request is made.
            linkLayout.setVisibility(View.GONE);
        }
    }

    public final void showApps(ArrayList<AppInfo> appInfos) {
        // size() is never negative, so this also runs for an empty list, showing the link area
        // with an empty grid. Each call inflates and adds another copy of the link layout.
        if (appInfos.size() >= 0 ) {
            linkLayout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View linkLay = inflater.inflate(R.layout.techno_front_link_layout, null);
            linkLayout.addView(linkLay);
            GridView bottomGridView = (GridView) linkLay.findViewById(R.id.bottom_gridview);
            TextView header = (TextView) linkLay.findViewById(R.id.ad_txt);
            header.setOnClickListener(new AdTextClickListener(this));

            BottomAppAdapter appInfoAdapter = new BottomAppAdapter(context, R.layout.techno_front_listitem,appInfos);
            bottomGridView.setAdapter(appInfoAdapter);
        }
    }


    /**
     * Binds AppInfo entries to grid rows; items is the same list given to the ArrayAdapter
     * constructor.
     */
    public class BottomAppAdapter extends ArrayAdapter<AppInfo> {

        public int layoutResId=0;
        public Context context;
        public ArrayList<AppInfo> items = new ArrayList<>();

        public BottomAppAdapter(Context context, int textViewResourceId, ArrayList<AppInfo> apps) {
            super(context, textViewResourceId, apps);
            layoutResId = textViewResourceId;
            this.context = context;
            this.items = apps;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            // A new row has its views looked up once and stored as its tag; a recycled row reuses
            // that holder.
            if( row == null) {
                LayoutInflater inflater = ((Activity)context).getLayoutInflater();
                row = inflater.inflate(layoutResId, parent, false);
                viewHolder = new ViewHolder();

                viewHolder.icon = (ImageView) row.findViewById(R.id.bottom_icon);
                viewHolder.name = (TextView) row.findViewById(R.id.bottom_name);
                viewHolder.container = (LinearLayout) row.findViewById(R.id.app_lay);

                row.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder)row.getTag();
            }


            final AppInfo appInfo = items.get(position);

            // Icon, name and click listener are bound on every call, because a recycled row may
            // now show another position.
            Glide.with(Techno_GetStartedActivity.this).load(appInfo.iconUrl).into(viewHolder.icon);

            viewHolder.name.setText(appInfo.name);
            viewHolder.name.setSelected(true);
            // The listener gets this adapter and the position of the bound entry.
            viewHolder.container.setOnClickListener(new AppItemClickListener(this,position));
             return row;

        }
    }

    /**
     * Caches one row's icon, name and container views.
     */
    static class ViewHolder {
        public ImageView icon;
        public TextView name;
        public LinearLayout container;
    }


    /**
     * Only doInBackground does work; the pre- and post-execute hooks just call super.
     */
    private class LoadAppsTask extends AsyncTask <Void,Integer,Void> {

        @Override
        protected void onPostExecute( Void result) {
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params)  {
            try {
                Techno_GetStartedActivity.startLoadingApps(Techno_GetStartedActivity.this);
                if (appList.size() > 0 ) {
                    Random rnd = new Random();
                    featuredApps = new ArrayList<>(3);
                    randomIndices = new ArrayList<>(3);
                    int featureSize = 0;
                    // Draws random indices until min(3, appList.size()) distinct ones are found,
                    // rejecting repeats through randomIndices. Example: with 2 apps the loop ends
                    // once both 0 and 1 have been drawn.
                    while (featureSize < 3 && featureSize < appList.size()) {
                        int index = rnd.nextInt(appList.size());
                        if (!randomIndices.contains(index)) {
                            randomIndices.add(index);
                            final AppInfo appInfo = appList.get(index);
                            featuredApps.add(appInfo);
                            featureSize++;
                        }
                    }
                }
                 // Message 0 follows every load without an exception, even one that produced no
                 // entries; any exception sends 99 instead.
                 Techno_GetStartedActivity.getHandler(Techno_GetStartedActivity.this).sendMessage(Techno_GetStartedActivity.getHandler(Techno_GetStartedActivity.this).obtainMessage(0));
            } catch (Exception e) {
                Techno_GetStartedActivity.getHandler(Techno_GetStartedActivity.this).sendMessage(
						Techno_GetStartedActivity.getHandler(Techno_GetStartedActivity.this)
								.obtainMessage(99));
            }
            return null;
        }


    }
}
