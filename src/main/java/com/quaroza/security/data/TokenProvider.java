/*
 * Exposes the ActiveAndroid database as a content provider whose configuration registers only
 * TokenItem; the static builder lets other code build the same configuration from any Context.
 */
package com.quaroza.security.data;

import android.content.Context;

import com.activeandroid.Configuration;
import com.activeandroid.content.ContentProvider;

public class TokenProvider
    extends ContentProvider
{
    @Override
    public Configuration getConfiguration()
    {
        return createConfiguration(getContext());
    }



    public static Configuration createConfiguration(Context ctx)
    {
        Configuration.Builder tokenBuilder = new Configuration.Builder(ctx);
        tokenBuilder.addModelClasses(TokenItem.class);
        return tokenBuilder.create();
    }
}
