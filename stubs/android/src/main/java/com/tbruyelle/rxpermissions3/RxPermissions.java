// Stand-in for RxPermissions 3 (com.tbruyelle.rxpermissions3), which Maven Central does not serve:
// answers whether runtime permissions are granted, asking the user (through a headless fragment's
// permission request) when they are not.
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Checks runtime permissions, and when any is missing asks for them through a headless fragment
 * whose result callback answers the one subject pending on it.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Context context;
    private final FragmentManager fragmentManager;

    public RxPermissions(@NonNull Fragment fragment) {
        this.context = fragment.requireContext();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.context = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public boolean isGranted(@NonNull String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permissions not yet granted; emits true when all of them are granted. */
    @NonNull
    public Observable<Boolean> request(@NonNull final String... permissions) {
        return Observable.defer(() -> {
            // An empty list counts as all granted and emits true, where the library throws for an
            // empty request.
            if (allGranted(permissions)) return Observable.just(true);
            RxPermissionsFragment fragment = permissionsFragment();
            PublishSubject<Boolean> answer = PublishSubject.create();
            fragment.pending = answer;
            // Every permission given is asked for, granted or not, where the library asks only for
            // those not yet granted.
            fragment.requestPermissions(permissions, RxPermissionsFragment.REQUEST_CODE);
            return answer.take(1);
        });
    }

    /** For each upstream event, asks for the permissions and emits whether all are granted. */
    @NonNull
    public <T> ObservableTransformer<T, Boolean> ensure(@NonNull final String... permissions) {
        return upstream -> upstream.flatMap(ignored -> request(permissions));
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) if (!isGranted(permission)) return false;
        return true;
    }

    private RxPermissionsFragment permissionsFragment() {
        Fragment existing = fragmentManager.findFragmentByTag(TAG);
        if (existing instanceof RxPermissionsFragment) return (RxPermissionsFragment) existing;
        RxPermissionsFragment fragment = new RxPermissionsFragment();
        fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        return fragment;
    }

    /** The headless fragment that receives the permission result. */
    public static class RxPermissionsFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        PublishSubject<Boolean> pending;

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) return;
            boolean all = grantResults.length > 0;
            for (int result : grantResults) all &= result == PackageManager.PERMISSION_GRANTED;
            PublishSubject<Boolean> answer = pending;
            pending = null;
            answer.onNext(all);
            answer.onComplete();
        }
    }
}
