/*
 * Base activity that requests runtime permissions and reports to one PermissionCallback. It calls
 * onGranted when all are already held or all are granted, onNeverAskAgain when some denied
 * permission shows no rationale, and onDenied otherwise. requestPermissions must run first, since
 * it stores the callback that onRequestPermissionsResult reports to. A later call replaces that
 * callback.
 */
package com;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

public class PermissionRequestActivity extends BaseActivity
{

    /**
     * Stored only; result handling uses the array the system passes back.
     */
    public String[] permissions;

    public PermissionCallback callback;

    public void requestPermissions(String[] permissions, PermissionCallback callback)
    {
        this.permissions = permissions;
        this.callback = callback;


        // Below Android M the check is skipped, so this list stays empty and onGranted fires at
        // once.
        List<String> requiredPermissions = new ArrayList<>();

        for(int i=0; i < permissions.length; i++)
        {
            //Check permission only if OS >= android M
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED)
            {
                //Permission not granted yet
                requiredPermissions.add(permissions[i]);
            }
        }


        // With nothing missing, no dialog appears and the callback, if set, fires synchronously
        // within this call.
        if(requiredPermissions.isEmpty())
        {
            if(this.callback != null)
            {
                this.callback.onGranted();
            }
        }
        else
        {
            // Request code 200 ties this request to the matching case below; results with other
            // codes are ignored.
            ActivityCompat.requestPermissions(this, requiredPermissions.toArray(new String[requiredPermissions.size()]), 200);
        }

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch(requestCode)
        {
            case 200:
            {
                // Empty grantResults, as on a cancelled request, leave this false and report
                // denied.
                boolean permissionGranted = grantResults.length > 0;

                // Collects every permission that came back not granted, for the rationale check
                // below.
                List<String> neverAskList = new LinkedList<>();

                // If request is cancelled, the result arrays are empty.
                for(int i=0; i < grantResults.length; i++)
                {
                    // Example: results GRANTED, DENIED for two permissions leave permissionGranted
                    // false with only the second permission in neverAskList.
                    if(grantResults[i] == PackageManager.PERMISSION_GRANTED)
                    {
                        //Permission granted
                    }
                    else
                    {
                        permissionGranted = false;
                        neverAskList.add(permissions[i]);
                    }
                }

                // Without a callback the result is dropped.
                if(this.callback != null)
                {
                    if(permissionGranted)
                    {
                        this.callback.onGranted();
                    }
                    else
                    {
                        //Permission not granted
                        boolean foundNotAsk = false;
                        // One denied permission with no rationale to show is enough to choose
                        // onNeverAskAgain over onDenied.
                        for(String neverAskPermission : neverAskList)
                        {
                            boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(this, neverAskPermission);

                            //If permission is not granted but the system not showing rational for permission
                            if(!shouldShow)
                            {
                                foundNotAsk = true;
                                break;
                            }
                        }

                        if(foundNotAsk)
                        {
                            //Never Ask again
                            this.callback.onNeverAskAgain();
                        }
                        else
                        {
                            // Empty results also end here: the flag is false and the list is
                            // empty, so onDenied is reported.
                            this.callback.onDenied();
                        }
                    }
                }
            }
        }
    }
}
