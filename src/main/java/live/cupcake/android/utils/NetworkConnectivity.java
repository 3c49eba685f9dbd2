/*
 * Reports whether the device has an active network of a recognised kind. The Boolean is returned
 * directly rather than through the continuation. From API 23 it checks the active network's
 * transports; below that it checks the legacy active network type. A missing connectivity service,
 * network, capabilities object or network info each gives false.
 */
package live.cupcake.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import kotlin.coroutines.Continuation;

public final class NetworkConnectivity {
   private final Context context;

   public final Object isNetworkAvailable(Continuation<? super Boolean> continuation) {
      // A service that is not a ConnectivityManager, including null, is treated as absent and the
      // method returns false.
      Object systemService = this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
      boolean isConnectivityManager = systemService instanceof ConnectivityManager;
      boolean hasTransport = false;
      boolean available = false;
      ConnectivityManager connectivityManager;
      if(isConnectivityManager) {
         connectivityManager = (ConnectivityManager)systemService;
      } else {
         connectivityManager = null;
      }

      if(connectivityManager != null) {
         // getActiveNetwork and NetworkCapabilities need API 23 (M), so older devices take the
         // NetworkInfo branch.
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            if(network == null) {
               return Boolean.valueOf(false);
            }

            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            if(capabilities == null) {
               return Boolean.valueOf(false);
            }

            // Wi-Fi, cellular, ethernet or VPN
            if(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
               hasTransport = true;
            }

            // Availability rests only on the transport list; capabilities such as internet access
            // are not consulted.
            available = hasTransport;
         } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Boxed so that missing NetworkInfo becomes null, and null fails every type comparison
            // below.
            Integer type;
            if(networkInfo != null) {
               type = Integer.valueOf(networkInfo.getType());
            } else {
               type = null;
            }

            // Wi-Fi, mobile or ethernet
            if(type != null && type.intValue() == ConnectivityManager.TYPE_WIFI || type != null && type.intValue() == ConnectivityManager.TYPE_MOBILE || type != null && type.intValue() == ConnectivityManager.TYPE_ETHERNET) {
               // Any other legacy type, such as Bluetooth, leaves available false.
               available = true;
            }
         }

         return Boolean.valueOf(available);
      } else {
         return Boolean.valueOf(false);
      }
   }

   public NetworkConnectivity(Context context) {
      this.context = context;
   }
}
