/*
 * Loads ThreeTenBP time-zone rules from an Android asset and registers them as a zone rules
 * provider. The asset stream is closed in every case, and errors while closing are ignored. A
 * missing or unreadable asset becomes an IllegalStateException, so startup fails instead of going
 * on without zone data.
 */
package timezone.init;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

public final class TzdbZoneRulesInitializer extends ZoneRulesInitializer
{
    public final Context context;
    public final String assetPath = "org/threeten/bp/TZDB.dat";

    public TzdbZoneRulesInitializer(final Context context)
    {
        this.context = context;
    }

    @Override
    public final void initializeProviders()
    {
        TzdbZoneRulesProvider provider;
        InputStream is = null;

        try
        {
            final AssetManager assets = context.getAssets();
            is = assets.open(assetPath);
            provider = new TzdbZoneRulesProvider(is);
        }
        catch(final IOException e)
        {
            throw new IllegalStateException(assetPath + " missing from assets", e);
        }
        finally
        {
            if(is != null)
            {
                try
                {
                    is.close();
                }
                catch(final IOException ignore){}
            }
        }
        // Registration happens after the stream is closed, so the provider must have read all its
        // data in its constructor.
        ZoneRulesProvider.registerProvider(provider);
    }
}
