/*
 * Groups several unrelated helpers in one class whose four untyped fields are filled by whichever
 * constructor is used; each method casts them back, so it works only on an instance from the
 * matching constructor. Built with a Database, it reads and writes processing_images: insert uses
 * an insert adapter, delete and update use the two ProcessingImageAdapter kinds, upsert falls back
 * to update on a constraint failure, and getAll maps rows back into GenerationRecords. Other
 * constructors hold inputs for a MemoryImage, StartupTask or AdsClient, index-segment filters,
 * view-transition cleanup, an ad load, a balancer policy, a script scope or a listener.
 */
package processing;

import adapters.InsertAdapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.b0_2;

import app.ads.AdsClient;
import app.ads.AdsLoader;
import app.ads.AdsStore;
import app.ads.AdsWorker;
import app.ads.ContextSource;

import app.consent.AdCallback;
import app.consent.LoadListener;

import balancer.ChannelHelper;
import balancer.PolicyChoice;

import cancel.CancelListener;

import com.google.android.gms.internal.ads.tp;
import com.google.android.gms.internal.ads.u41;
import com.google.android.gms.internal.ads.uf0;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.sa_2;
import com.google.android.gms.internal.measurement.y7_2;

import common.Checks;
import common.Listener;
import common.Values;

import dbutil.Queries;

import di.Factory;

import eval.Evaluator;

import events.EventRepository;

import index.IndexSegment;

import inject.Provider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import listeners.StateCallback;

import logging.ErrorLogger;


import org.json.JSONArray;

import policy.PolicyProvider;

import providers.ValueSource;

import query.Condition;
import query.ConditionOp;
import query.DecoderConfig;
import query.FieldCondition;
import query.QueryTarget;

import report.MemoryImage;

import request.LoadRequest;

import scheduling.JobScheduler;
import scheduling.StartupTask;

import script.Scope;

import setup.Options;

import solver.Kinds;
import solver.ObjectPool;
import solver.Variable;

import sqlite.Statement;

import storage.Database;
import storage.SqlQuery;

import sync.Guard;

import vision.Detector;

public final class ProcessingImageDao implements CancelListener, Factory, Provider {
	/**
	 * The field names fit the Database role only; for example, the QueryTarget constructor keeps a
	 * collection id in database and a list of equality filters in upsertAdapter.
	 */
	public Object database;
	public Object insertAdapter;
	public Object upsertAdapter;
	public Object updateAdapter;

	// variant 7 sets up a script scope, 10 leaves every field empty, any other value allocates solver pools
	public ProcessingImageDao(int variant) {
		if (variant != 7) {
			if (variant != 10) {
				// Three pools get the same two arguments, and updateAdapter gets an array of 32
				// Variable slots that all start as null.
				this.database = new ObjectPool(256, 0);
				this.insertAdapter = new ObjectPool(256, 0);
				this.upsertAdapter = new ObjectPool(256, 0);
				this.updateAdapter = new Variable[32];
				return;
			}
			return;
		}
		// The evaluator is stored in database, and the root scope built on it goes to
		// upsertAdapter. insertAdapter holds a child made from that scope, and require and
		// runtime.counter are defined on the root.
		Evaluator evaluator = new Evaluator(25);
		this.database = evaluator;
		Scope scope = new Scope(null, evaluator);
		this.upsertAdapter = scope;
		this.insertAdapter = scope.child();
		b0_2 registry = new b0_2();
		this.updateAdapter = registry;
		((Scope) this.upsertAdapter).define("require", new sa_2(registry));
		b0_2 platforms = (b0_2) this.updateAdapter;
		// A constructor reference is stored, so each call() of this Callable makes a new y7_2
		// rather than sharing one.
		Callable callable = y7_2::new;
		platforms.a.put("internal.platform", callable);
		((Scope) this.upsertAdapter).define("runtime.counter", new g_2(0.0));
	}

	/**
	 * setTransactionSuccessful is reached only when G returns, so a throwing insert ends the
	 * transaction without marking it successful.
	 */
	public final void insert(GenerationRecord generationRecord) {
		((Database) this.database).ensureBackgroundThread();
		((Database) this.database).beginTransaction();
		try {
			((u41) this.insertAdapter).G(generationRecord);
			((Database) this.database).setTransactionSuccessful();
		} finally {
			((Database) this.database).endTransaction();
		}
	}

	public final List<GenerationRecord> getAll() {
		SqlQuery sqlQuery = SqlQuery.acquire(0, "SELECT * FROM processing_images");
		((Database) this.database).ensureBackgroundThread();
		Cursor cursor = Queries.query((Database) this.database, sqlQuery);
		ArrayList<GenerationRecord> list;
		try {
			// Column positions are looked up once before the loop; getColumnIndexOrThrow throws if
			// any of the 18 names is absent from the result.
			int idIndex = cursor.getColumnIndexOrThrow("id");
			int fetchIdIndex = cursor.getColumnIndexOrThrow("fetchId");
			int estimatedTimeIndex = cursor.getColumnIndexOrThrow("estimatedTime");
			int readyTimeIndex = cursor.getColumnIndexOrThrow("readyTime");
			int promptIndex = cursor.getColumnIndexOrThrow("prompt");
			int isReadyIndex = cursor.getColumnIndexOrThrow("isReady");
			int generateTypeIndex = cursor.getColumnIndexOrThrow("generateType");
			int negativePromptIndex = cursor.getColumnIndexOrThrow("negativePrompt");
			int styleIndex = cursor.getColumnIndexOrThrow("style");
			int aspectRatioIndex = cursor.getColumnIndexOrThrow("aspectRatio");
			int sourceImageLinkIndex = cursor.getColumnIndexOrThrow("sourceImageLink");
			int sourceImageNameIndex = cursor.getColumnIndexOrThrow("sourceImageName");
			int numberOfImagesIndex = cursor.getColumnIndexOrThrow("numberOfImages");
			int promptStrengthIndex = cursor.getColumnIndexOrThrow("promptStrength");
			int enhancePromptIndex = cursor.getColumnIndexOrThrow("enhancePrompt");
			int denoisingStepsIndex = cursor.getColumnIndexOrThrow("denoisingSteps");
			// guidanceScale comes from the column named geneguidanceScalerateType, the same name
			// the update statement writes it to.
			int guidanceScaleIndex = cursor.getColumnIndexOrThrow("geneguidanceScalerateType");
			int imagesUrlsIndex = cursor.getColumnIndexOrThrow("imagesUrls");
			// The list is sized to the row count up front, so it never needs to grow while rows
			// are added.
			list = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				GenerationRecord generationRecord = new GenerationRecord();
				generationRecord.id = cursor.getInt(idIndex);
				if (cursor.isNull(fetchIdIndex)) {
					generationRecord.fetchId = null;
				} else {
					generationRecord.fetchId = cursor.getString(fetchIdIndex);
				}
				generationRecord.estimatedTime = cursor.getInt(estimatedTimeIndex);
				generationRecord.readyTime = cursor.getLong(readyTimeIndex);
				if (cursor.isNull(promptIndex)) {
					generationRecord.prompt = null;
				} else {
					generationRecord.prompt = cursor.getString(promptIndex);
				}
				// A non-zero integer decodes as true, which matches the 1 or 0 that the adapter
				// writes.
				generationRecord.isReady = cursor.getInt(isReadyIndex) != 0;
				if (cursor.isNull(generateTypeIndex)) {
					generationRecord.generateType = null;
				} else {
					generationRecord.generateType = cursor.getString(generateTypeIndex);
				}
				if (cursor.isNull(negativePromptIndex)) {
					generationRecord.negativePrompt = null;
				} else {
					generationRecord.negativePrompt = cursor.getString(negativePromptIndex);
				}
				if (cursor.isNull(styleIndex)) {
					generationRecord.style = null;
				} else {
					generationRecord.style = cursor.getString(styleIndex);
				}
				if (cursor.isNull(aspectRatioIndex)) {
					generationRecord.aspectRatio = null;
				} else {
					generationRecord.aspectRatio = cursor.getString(aspectRatioIndex);
				}
				if (cursor.isNull(sourceImageLinkIndex)) {
					generationRecord.sourceImageLink = null;
				} else {
					generationRecord.sourceImageLink = cursor.getString(sourceImageLinkIndex);
				}
				if (cursor.isNull(sourceImageNameIndex)) {
					generationRecord.sourceImageName = null;
				} else {
					generationRecord.sourceImageName = cursor.getString(sourceImageNameIndex);
				}
				generationRecord.numberOfImages = cursor.getInt(numberOfImagesIndex);
				generationRecord.promptStrength = cursor.getFloat(promptStrengthIndex);
				generationRecord.enhancePrompt = cursor.getInt(enhancePromptIndex) != 0;
				generationRecord.denoisingSteps = cursor.getFloat(denoisingStepsIndex);
				generationRecord.guidanceScale = cursor.getFloat(guidanceScaleIndex);
				String imagesJson;
				if (cursor.isNull(imagesUrlsIndex)) {
					imagesJson = null;
				} else {
					imagesJson = cursor.getString(imagesUrlsIndex);
				}
				// the urls are stored as a JSON array; a broken value is reported and yields the urls read so far
				ArrayList<String> urls = new ArrayList<>();
				try {
					JSONArray array = new JSONArray(imagesJson);
					for (int position = 0; position < array.length(); position++) {
						urls.add(array.getString(position));
					}
				} catch (Exception e) {
					ErrorLogger.getInstance().log(e);
				}
				// imagesUrls is never null after a read; if parsing fails at once, it is an empty
				// list.
				generationRecord.imagesUrls = urls;
				list.add(generationRecord);
			}
		} finally {
			// The cursor is closed and the query released even if a column lookup throws, and in
			// that case no list is returned.
			cursor.close();
			sqlQuery.release();
		}
		return list;
	}

	public final void delete(GenerationRecord generationRecord) {
		((Database) this.database).ensureBackgroundThread();
		((Database) this.database).beginTransaction();
		try {
			u41 deleteAdapter = (u41) this.upsertAdapter;
			// upsertAdapter holds the kind-0 adapter from the Database constructor, so only the id
			// is bound and the DELETE runs. The statement from c() is passed to s() in finally
			// whether or not execute succeeds.
			Statement statement = deleteAdapter.c();
			try {
				deleteAdapter.F(statement, generationRecord);
				statement.execute();
			} finally {
				deleteAdapter.s(statement);
			}
			((Database) this.database).setTransactionSuccessful();
		} finally {
			((Database) this.database).endTransaction();
		}
	}

	/**
	 * updateAdapter holds the kind-1 adapter, which rewrites every column of the row with the
	 * record's id.
	 */
	public final void update(GenerationRecord generationRecord) {
		((Database) this.database).ensureBackgroundThread();
		((Database) this.database).beginTransaction();
		try {
			u41 updateAdapter = (u41) this.updateAdapter;
			Statement statement = updateAdapter.c();
			try {
				updateAdapter.F(statement, generationRecord);
				statement.execute();
			} finally {
				updateAdapter.s(statement);
			}
			((Database) this.database).setTransactionSuccessful();
		} finally {
			((Database) this.database).endTransaction();
		}
	}

	/**
	 * Inserts the record, or updates its row when a row with that id already exists.
	 */
	public final void upsert(GenerationRecord generationRecord) {
		((Database) this.database).ensureBackgroundThread();
		((Database) this.database).beginTransaction();
		try {
			try {
				((u41) this.insertAdapter).G(generationRecord);
			} catch (SQLiteConstraintException e) {
				// update runs while this method's transaction is still open, so its own begin and
				// end calls nest inside it. The outer transaction is marked successful after
				// either path.
				update(generationRecord);
			}
			((Database) this.database).setTransactionSuccessful();
		} finally {
			((Database) this.database).endTransaction();
		}
	}

	/**
	 * Collects the name of each required field that is null; updateAdapter is not checked and may
	 * be null. With database and insertAdapter both null, the message ends in " baseAddress size".
	 */
	public final MemoryImage build() {
		String missing;
		if (this.database == null) {
			missing = " baseAddress";
		} else {
			missing = "";
		}
		if (this.insertAdapter == null) {
			missing = missing.concat(" size");
		}
		if (this.upsertAdapter == null) {
			missing = uf0.l(missing, " name");
		}
		if (!missing.isEmpty()) {
			throw new IllegalStateException("Missing required properties:".concat(missing));
		}
		// The casts expect the five-argument constructor to have stored two Longs and two Strings;
		// a non-null value of another type throws ClassCastException.
		return new MemoryImage((Long) this.database, (Long) this.insertAdapter, (String) this.upsertAdapter,
				(String) this.updateAdapter);
	}

	/**
	 * All three adapters share the same database. insertAdapter is an InsertAdapter of kind 7 over
	 * this DAO, upsertAdapter is the delete kind and updateAdapter is the full-row update kind.
	 */
	public ProcessingImageDao(Database database) {
		this.database = database;
		this.insertAdapter = new InsertAdapter(this, database, 7);
		this.upsertAdapter = new ProcessingImageAdapter(database, 0);
		this.updateAdapter = new ProcessingImageAdapter(database, 1);
	}

	@Override
	public final Object get() {
		// All four fields must be ValueSources; their values are read in field order and passed to
		// StartupTask as executor, event repository, job scheduler and guard.
		Object executorSource = this.database;
		Executor op = (Executor) ((ValueSource) executorSource).get();
		Object insertAdapter = this.insertAdapter;
		EventRepository clock = (EventRepository) ((ValueSource) insertAdapter).get();
		Object upsertAdapter = this.upsertAdapter;
		JobScheduler store = (JobScheduler) ((ValueSource) upsertAdapter).get();
		Object updateAdapter = this.updateAdapter;
		Guard eventStore = (Guard) ((ValueSource) updateAdapter).get();
		return new StartupTask(op, clock, store, eventStore);
	}

	public static boolean matchesFilter(FieldCondition filter, IndexSegment doc) {
		// True only when the field paths match and the segment's kind is 3 exactly when the
		// operator is ARRAY_CONTAINS or ARRAY_CONTAINS_ANY. A null filter or a different field
		// gives false.
		if (filter != null && filter.field.equals(doc.fieldPath)) {
			ConditionOp operator = filter.operator;
			boolean isMethodInList = operator.equals(ConditionOp.ARRAY_CONTAINS)
					|| operator.equals(ConditionOp.ARRAY_CONTAINS_ANY);
			boolean isInList = Kinds.same(doc.kind, 3);
			return isInList == isMethodInList;

		}
		return false;
	}

	public static boolean matchesOrderBy(DecoderConfig decoderConfig, IndexSegment doc) {
		// Matches only on the same field, and only when the segment's kind and the config's
		// direction are both 1 or both 2; every other pairing stays false.
		boolean isKeyEqual = decoderConfig.field.equals(doc.fieldPath);
		boolean result = false;
		if (isKeyEqual) {
			int oldType = doc.kind;
			boolean isOldUpsert = Kinds.same(oldType, 1);
			int newType = decoderConfig.direction;
			boolean isNewUpsert = Kinds.same(newType, 1);
			if (isOldUpsert && isNewUpsert) {
				result = true;
			}
			if (Kinds.same(oldType, 2) && Kinds.same(newType, 2)) {
				result = true;
			}
		} else {
			return false;
		}
		return result;
	}

	@Override
	public final Object provide() {
		// database must supply a Context, and the other three fields are Providers whose results
		// become the AdsClient's store, loader and worker, in that order.
		Object contextSource = this.database;
		Object context = ((ContextSource) contextSource).getContext();
		Object insertAdapter = this.insertAdapter;
		Object store = ((Provider) insertAdapter).provide();
		Object upsertAdapter = this.upsertAdapter;
		Object loader = ((Provider) upsertAdapter).provide();
		Object updateAdapter = this.updateAdapter;
		Object worker = ((Provider) updateAdapter).provide();

		return new AdsClient(
				(Context) context,
				(AdsStore) store,
				(AdsLoader) loader,
				(AdsWorker) worker);
	}

	public final boolean matches(IndexSegment document) {
		// Needs the equality-filter list that the QueryTarget constructor stores in upsertAdapter.
		// It returns true on the first filter that matches, and an empty list gives false.
		for (FieldCondition filter : (List<FieldCondition>) this.upsertAdapter) {
			if (matchesFilter(filter, document)) {
				return true;
			}
		}
		return false;
	}

	public final void show(LoadListener callback) {
		Object activity = this.database;
		Object unitId = this.updateAdapter;
		Object adView = this.upsertAdapter;
		// The Activity constructor supplies the activity, the unit id string and the load request.
		// The listener is wrapped with this instance in an AdCallback.
		AdCallback adCallback = new AdCallback(this, callback);
		tp.a((Activity) activity, (String) unitId, (LoadRequest) adView, adCallback);
	}

	@Override
	public final void removeView() {
		// Needs the view constructor, which puts the view in database, its parent in insertAdapter
		// and the fragment object in upsertAdapter. The animation is cleared before the parent
		// ends the transition, and a() runs last.
		Object view = this.database;
		((View) view).clearAnimation();
		Object parent = this.insertAdapter;
		ViewGroup viewGroup = (ViewGroup) parent;
		Object child = this.database;
		View childView = (View) child;
		viewGroup.endViewTransition(childView);
		Object callback = this.upsertAdapter;
		((androidx.fragment.app.g_2) callback).a();
	}

	public ProcessingImageDao(View renderNode, ViewGroup view, androidx.fragment.app.g_2 fragment,
			androidx.fragment.app.j_2 animation) {

		this.updateAdapter = animation;
		this.database = renderNode;
		this.insertAdapter = view;
		this.upsertAdapter = fragment;
	}

	public ProcessingImageDao(Activity reporterService, String reportUrl) {
		this.database = reporterService;
		this.updateAdapter = reportUrl;
		// insertAdapter stays null, and the load request is built from a new Options(18).
		Object app = new Options(18);
		this.upsertAdapter = new LoadRequest((Options) app);
	}

	public ProcessingImageDao(PolicyChoice input, ChannelHelper subchannel) {
		this.updateAdapter = input;
		this.database = subchannel;
		Object provs = input.registry;
		String name = input.policyName;
		// The provider is looked up in the choice's registry by policyName. If none is found,
		// construction throws IllegalStateException naming the policy, so a constructed instance
		// always holds a balancer made over the subchannel.
		PolicyProvider availability = ((Listener) provs).find(name);
		this.upsertAdapter = availability;
		if (availability != null) {
			this.insertAdapter = availability.newBalancer(subchannel);
			return;
		}
		throw new IllegalStateException(uf0.m("Could not find policy '", name,
				"'. Make sure its implementation is either registered to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files."));
	}

	public final com.google.android.gms.internal.measurement.n_2 evaluate(Scope document, f3_2... filters) {
		// Each filter's converted value replaces the running result, so the value returned comes
		// from the last filter, or is n_2.g0 when there are none. A value of type o_2 or m_2 is
		// first passed through the evaluator with the given scope, and n3_2.o gets the root scope
		// once per filter.
		com.google.android.gms.internal.measurement.n_2 o = com.google.android.gms.internal.measurement.n_2.g0;
		for (f3_2 fieldFilter : filters) {
			o = Values.convert(fieldFilter);

			Scope activity = (Scope) this.upsertAdapter;
			n3_2.o(activity);
			boolean containerElement = o instanceof com.google.android.gms.internal.measurement.o_2;
			if (containerElement || o instanceof com.google.android.gms.internal.measurement.m_2) {
				Evaluator filter = (Evaluator) this.database;
				o = filter.apply(document, o);
			}
		}
		return o;
	}

	public ProcessingImageDao(Object arg1, Object arg2, Object arg3, Object arg4, int value_2) {

		// Stores the four objects in field order; this is how build receives its Longs and
		// Strings.
		this.database = arg1;
		this.insertAdapter = arg2;
		this.upsertAdapter = arg3;
		this.updateAdapter = arg4;
	}

	public ProcessingImageDao(QueryTarget input) {

		// A collection group id takes precedence; otherwise the last path segment names the
		// collection.
		Object collectionId = input.collectionGroup;
		if (collectionId == null) {
			collectionId = input.path.lastSegment();
		}
		this.database = collectionId;
		this.updateAdapter = input.orderBy;
		this.insertAdapter = null;

		this.upsertAdapter = new ArrayList();
		for (Condition condition : (List<Condition>) input.filters) {
			FieldCondition fieldFilter = (FieldCondition) condition;

			boolean isInequality = fieldFilter.isInequality();
			if (!isInequality) {
				List equalityFilters = (List) this.upsertAdapter;
				equalityFilters.add(fieldFilter);
			} else {
				FieldCondition inequalityFilter = (FieldCondition) this.insertAdapter;
				// Inequalities may appear only on one field, and the last one is kept. For filters
				// a == 1, b > 2, b < 5, the list holds a == 1 and insertAdapter ends as b < 5; a
				// further inequality on c fails the check.
				Checks.check(inequalityFilter == null || inequalityFilter.field.equals(fieldFilter.field),
						"Only a single inequality is supported");
				this.insertAdapter = fieldFilter;
			}
		}
	}

	public ProcessingImageDao(Options accessList, Detector faceDetector) {
		this.insertAdapter = faceDetector;
		this.upsertAdapter = accessList;
		// The callback is made with this instance and registered on the Options; database becomes
		// an empty set only after registration.
		StateCallback stateCallback = new StateCallback(this, 0);
		this.updateAdapter = stateCallback;
		accessList.addListener(stateCallback);
		this.database = new HashSet<>();
	}

}
