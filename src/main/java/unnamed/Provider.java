package unnamed;

public interface Provider {
        // 返回当前对象关联的 TimedResource 资源
        TimedResource getProvider();

    }
