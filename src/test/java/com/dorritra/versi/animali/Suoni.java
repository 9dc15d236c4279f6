package com.dorritra.versi.animali;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets tests see which sounds the app plays: every MediaPlayer it creates, and each asset's source.
 */
class Suoni {

    /** Returns the players the app creates from now on, the newest last. */
    static List<ShadowMediaPlayer> registra() {
        // Every sound is 5000 ms long and prepares with no delay, so players can start without
        // real audio.
        ShadowMediaPlayer.setMediaInfoProvider(sorgente -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // A sound is known by its place in the resource package, whatever descriptor opened it.
        DataSource.setFileDescriptorTransform((fd, inizio) -> String.valueOf(inizio));
        List<ShadowMediaPlayer> lettori = new ArrayList<>();
        // Each call replaces the one create listener, so a list from an earlier call stops
        // growing.
        ShadowMediaPlayer.setCreateListener((mp, ombra) -> lettori.add(ombra));
        return lettori;
    }

    static DataSource sorgente(Context context, String asset) throws Exception {
        try (AssetFileDescriptor afd = context.getAssets().openFd(asset)) {
            // Built through the same transform, so it equals the source of a player opened on the
            // same asset.
            return DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        }
    }

    static ShadowMediaPlayer ultimo(List<ShadowMediaPlayer> lettori) {
        // Throws when no player has been created yet.
        return lettori.get(lettori.size() - 1);
    }
}
