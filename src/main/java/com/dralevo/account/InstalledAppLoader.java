/*
 * Lists installed non-system apps, collecting label, package name and icon from the package
 * manager into the public installedApps list. The list is reset at the start of every call. If an
 * error occurs, the list keeps only the apps added before it and the method returns null instead
 * of "200".
 */
package com.dralevo.account;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dralevo.application.MyApp;
import com.dralevo.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppLoader {

	public List<AppInfo> installedApps;
	
	
	public String loadInstalledApps() {
		String code = null;
		installedApps = new ArrayList<AppInfo>();
		try {
			PackageManager pm = MyApp.getInstance().getPackageManager();
			List<PackageInfo> packages = pm.getInstalledPackages(0);
			// Passing 0 asks for no extra PackageInfo detail; only applicationInfo and packageName
			// are read below.
			for (int i = 0; i < packages.size(); i++) {
				PackageInfo packageInfo = packages.get(i);
				// system apps are skipped
				if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
					AppInfo app = new AppInfo();
					// The label is converted to a String so AppInfo holds plain text.
					app.appName = packageInfo.applicationInfo
							.loadLabel(MyApp.getInstance().getPackageManager())
							.toString();
					app.packageName = packageInfo.packageName;
					app.icon = packageInfo.applicationInfo
							.loadIcon(MyApp.getInstance().getPackageManager());
					installedApps.add(app);
				}
			}
			code = "200";

		} catch (Exception e) {
			e.printStackTrace();

		}

		return code;
	}
}
