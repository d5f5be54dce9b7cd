// The Android steps Maven lacks (no Gradle, no Android SDK here), run in generate-sources:
// 1. copy src/main/java less the pom's exclude list into the source root the compilers read;
// 2. unpack each AAR and put its jars on the class path (Maven puts no AAR there);
// 3. merge the libraries' manifests into the app's and run Debian's aapt on all res folders;
// 4. write the R classes (aapt's for the app, one per library package from its own R.txt);
// 5. write Robolectric's test_config.properties.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def base = project.basedir
def out = new File(project.build.directory)
def framework = '/usr/share/android-framework-res/framework-res.apk'

// 1. Sources less the exclude list (Ant patterns: ** any folders, * within one name)
def patterns = ((project.properties['app.excludes'] ?: '') + ',' + (session.userProperties['app.excludes.extra'] ?: ''))
        .split(/[\s,]+/).findAll { it }
def regexes = patterns.collect { p ->
    ~p.replace('.', '\\.').replace('**/', '\u0001').replace('**', '\u0002').replace('*', '[^/]*')
            .replace('\u0001', '(.*/)?').replace('\u0002', '.*')
}
def src = new File(base, 'src/main/java')
def filtered = new File(project.build.sourceDirectory)
filtered.deleteDir()
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = src.toPath().relativize(f.toPath()).toString()
    if (!regexes.any { rel ==~ it }) {
        def copy = new File(filtered, rel)
        copy.parentFile.mkdirs()
        copy.bytes = f.bytes
    }
}
if (new File(base, 'stubs/java').exists()) project.addCompileSourceRoot(new File(base, 'stubs/java').path)
if (new File(base, 'stubs/server').exists()) project.addTestCompileSourceRoot(new File(base, 'stubs/server').path)

// 2. AARs: unpack once, rewrite the values syntax aapt1 cannot read, add their jars to the class path
def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().findAll { !it.directory }.each { e ->
            def t = new File(dir, e.name)
            t.parentFile.mkdirs()
            t.bytes = z.getInputStream(e).bytes
        }
    }
    if (new File(dir, 'res').exists()) new File(dir, 'res').eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml')) {
            f.text = f.text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                    .replaceAll(/<attr (format="[^"]*" )?name="(android:[^"]+)"( format="[^"]*")?/, '<attr name="$2"')
        }
    }
}
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
def artifacts = new LinkedHashSet(project.artifacts)
def libs = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(out, "aar/${a.groupId}_${a.artifactId}")
    if (!dir.exists()) unzip(a.file, dir)
    def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
    jars.findAll { it.exists() }.eachWithIndex { jar, i ->
        def art = new DefaultArtifact(a.groupId, a.artifactId, a.version, a.scope, 'jar', "aar$i", jarHandler)
        art.file = jar
        artifacts << art
    }
    if (a.scope != 'test') libs << dir
}
project.resolvedArtifacts = artifacts

// 3. Merged manifest: the libraries' permissions and components join the app's
def appRes = new File(base, 'src/main/res')
def resDirs = ([appRes] + libs.collect { new File(it, 'res') }).findAll { it.exists() }
def manifest = new File(base, 'src/main/AndroidManifest.xml').text
def pkg = (manifest =~ /package="([^"]+)"/)[0][1]
def perms = new LinkedHashSet()
def components = new StringBuilder()
def startupMeta = new StringBuilder()
libs.each { dir ->
    def m = new File(dir, 'AndroidManifest.xml')
    if (!m.exists()) return
    def t = m.text.replaceAll(/(?s)<!--.*?-->/, '').replace('${applicationId}', pkg)
            .replaceAll(/\s+tools:[A-Za-z]+="[^"]*"/, '')
    (t =~ /<uses-permission[^>]*\/>/).each { String p ->
        def name = (p =~ /android:name="([^"]+)"/)[0][1]
        if (!manifest.contains("\"$name\"")) perms << p
    }
    def app = t =~ /(?s)<application\b[^>]*(?<!\/)>(.*)<\/application>/
    if (app.find()) {
        // androidx.startup's provider is declared by several libraries: keep one with all meta-data
        components << app.group(1).replaceAll(/(?s)<provider[^>]*androidx\.startup\.InitializationProvider"[^>]*>(.*?)<\/provider>/) {
            all, body -> startupMeta << body; ''
        }
    }
}
if (startupMeta) {
    components << """<provider android:name="androidx.startup.InitializationProvider"
            android:authorities="${pkg}.androidx-startup" android:exported="false">$startupMeta</provider>"""
}
def merged = new File(out, 'merged/AndroidManifest.xml')
merged.parentFile.mkdirs()
merged.text = manifest.replaceFirst(/<application/, perms.join('\n') + '\n<application')
        .replaceFirst(/<\/application>/, java.util.regex.Matcher.quoteReplacement(components.toString()) + '</application>')

// aapt1 rejects @id/x before @+id/x is seen: declare every @+id name once
def ids = new TreeSet()
resDirs.each { d ->
    d.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.name.endsWith('.xml')) (f.text =~ /@\+id\/([A-Za-z0-9_]+)/).each { ids << it[1] }
    }
}
def idsValues = new File(out, 'ids/values/ids.xml')
idsValues.parentFile.mkdirs()
idsValues.text = '<resources>\n' + ids.collect { "<item type=\"id\" name=\"$it\"/>" }.join('\n') + '\n</resources>\n'

def gen = new File(out, 'generated-sources/r')
def symbols = new File(out, 'symbols')
def assets = new File(out, 'merged-assets')
def apk = new File(out, 'resources.ap_')
[gen, symbols, assets].each { it.deleteDir(); it.mkdirs() }
if (new File(base, 'src/main/assets').exists()) {
    new File(base, 'src/main/assets').eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def t = new File(assets, new File(base, 'src/main/assets').toPath().relativize(f.toPath()).toString())
        t.parentFile.mkdirs()
        t.bytes = f.bytes
    }
}
def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', merged.path, '-I', framework, '-F', apk.path,
           '-A', assets.path, '-J', gen.path, '-m', '--output-text-symbols', symbols.path]
if (appRes.exists()) cmd += ['-S', appRes.path]
cmd += ['-S', idsValues.parentFile.parentFile.path]
resDirs.findAll { it != appRes }.each { cmd += ['-S', it.path] }
def aaptOut = new StringBuilder(), aaptErr = new StringBuilder()
def proc = cmd.execute(null, base)
proc.waitForProcessOutput(aaptOut, aaptErr)
if (proc.exitValue() != 0) throw new RuntimeException("aapt failed:\n$aaptErr")

// 4. R classes: aapt wrote the app's; each library package gets its own symbols with the app's values
def values = [:]
new File(symbols, 'R.txt').eachLine { line ->
    def m = line =~ /^(int\[\]|int) (\w+) (\w+) (.*)$/
    if (m) values["${m[0][2]} ${m[0][3]}"] = [m[0][1], m[0][4]]
}
def libSymbols = [:].withDefault { new TreeMap().withDefault { new TreeSet() } }
libs.each { dir ->
    def rtxt = new File(dir, 'R.txt')
    def m = new File(dir, 'AndroidManifest.xml')
    if (!rtxt.exists() || !m.exists()) return
    def libPkg = (m.text =~ /package="([^"]+)"/)[0][1]
    if (libPkg == pkg) return
    rtxt.eachLine { line ->
        def parts = line.split(' ')
        if (parts.length >= 3 && values["${parts[1]} ${parts[2]}"]) libSymbols[libPkg][parts[1]] << parts[2]
    }
}
libSymbols.each { libPkg, types ->
    def java = new StringBuilder("package $libPkg;\n\npublic final class R {\n")
    types.each { type, names ->
        java << "  public static final class $type {\n"
        names.each { n ->
            def (kind, value) = values["$type $n"]
            java << (kind == 'int' ? "    public static final int $n = $value;\n"
                    : "    public static final int[] $n = ${value};\n")
        }
        java << '  }\n'
    }
    java << '}\n'
    def f = new File(gen, libPkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = java.toString()
}
project.addCompileSourceRoot(gen.path)

// 5. Robolectric reads the binary resources through this file on the test class path
def testClasses = new File(project.build.testOutputDirectory)
testClasses.mkdirs()
new File(testClasses, 'com/android/tools/test_config.properties').with {
    parentFile.mkdirs()
    text = """android_merged_manifest=${merged.path}
android_merged_assets=${assets.path}
android_resource_apk=${apk.path}
android_custom_package=${pkg}
"""
}
